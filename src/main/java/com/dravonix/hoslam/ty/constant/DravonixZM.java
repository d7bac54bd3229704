package com.dravonix.hoslam.ty.constant;

/**
 * Nested groups are implicitly public static; each declares no constants, so none yields a value.
 */
public interface DravonixZM {

    //工作模式 work_mode
    interface WorkMode {
    }

    //工作状态 status
    interface WorkStatus {
    }

    //指令--单一值操作 合并键位
    interface Command {
    }

    //故障 fault
    interface Fault {
    }

    //请求
    interface Request {
    }


    //吸力 suction
    interface Suction {
    }


    //拖布水箱 cistern
    interface Cistern {
    }


    //遥控方向指令 direction
    interface Direction {
    }
}
