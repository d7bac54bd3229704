package com.dravonix.hoslam.ty.constant;

/**
 * Its nested interfaces are implicitly public static, and none holds a constant.
 */
public interface DravonixXSX8 {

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



    //吸力 Suction
    interface Suction {
    }


    //拖布水箱 cistern
    interface Cistern {
    }

    //方向 direction
    interface Direction {
    }


    //执行命令请求 request
    interface Request {
    }


    /**
     * SmartRoom has no Chinese label and declares no members, like its siblings.
     */
    interface SmartRoom {
    }


}
