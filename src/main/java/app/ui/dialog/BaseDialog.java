/*
 * Shared holder for a dialog and its context; showDialog and dismissDialog do nothing while the
 * dialog is null or already in that state.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog {
    public Context context;
    public Dialog dialog;

    public  void  dismissDialog(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void showDialog(){
        if (dialog != null && !dialog.isShowing()) {
             dialog.show();
         }
    }
}
