/*
 * Groups two listener interfaces for dialog button and popup item clicks; neither declares a
 * method.
 */
package com.dravonix.hoslam.base.old;

public class DialogUtils {

    /**
     * 自定义AlertDialog按钮点击事件
     */
    public interface AlertDialogBtnClickListener {
    }

    public interface PopupWindowItemClickListener {
    }

}
