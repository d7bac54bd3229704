package com.dravonix.hoslam.ty.constant;

/**
 * Nested groups here declare no members, so they supply no values.
 */
public interface DravonixXSX5 {
    //工作模式 work_mode
    interface WorkMode {
    }


    //工作状态
    interface Status {
    }

    //故障
    interface Fault {
    }

    //指令--单一值操作 合并键位
    interface Command {
    }


    //吸力
    interface Fan {
    }

    /**
     * Like the other nested groups, it declares nothing to reference.
     */
    interface Direction {
    }
}
