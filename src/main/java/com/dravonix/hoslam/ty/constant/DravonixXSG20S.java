package com.dravonix.hoslam.ty.constant;

/**
 * Each nested interface is implicitly public static and currently declares no constants.
 */
public interface DravonixXSG20S {

    //工作模式 work_mode
    interface WorkMode {
    }

    //工作状态 status
    interface Status {
    }

    //指令--单一值操作 合并键位
    interface Command {
    }

    //故障 fault
    interface Fault {
    }

    //吸力 suction
    interface Suction {
    }

    //拖布水箱 cistern
    interface Cistern {
    }

    //方向 direction
    interface Direction {
    }

}
