package com.dravonix.hoslam.ty.constant;

/**
 * Nested interfaces are implicitly public static; none declares constants to read.
 */
public interface DravonixX6 {

    //工作模式 work_mode
    interface WorkMode {
    }

    //工作状态 status
    interface WorkStatus {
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
