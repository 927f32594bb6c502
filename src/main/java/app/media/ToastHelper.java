/*
 * Shows a centered long toast with a custom layout, and skips a message equal to the last one
 * shown within three seconds.
 */
package app.media;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cybetra.vipsing.R;

public class ToastHelper {
    public long lastShowTime = 0;
    public String lastMessage;

    public void show(Context context, String message) {
        // The same text 2.5 seconds later is skipped, while different text is always shown and
        // restarts the window.
        if (lastMessage != null && lastMessage.equals(message) && System.currentTimeMillis() - lastShowTime < 3 * 1000) {
            return;
        }
        lastMessage = message;
        lastShowTime = System.currentTimeMillis();
        // The Toast takes the application context, while the layout is inflated with the passed
        // context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView tvMsg = view.findViewById(R.id.message);
        tvMsg.setText(message);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
