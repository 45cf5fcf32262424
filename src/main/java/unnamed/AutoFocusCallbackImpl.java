/*
 * Forwards a camera auto-focus result to a handler as a message carrying the Boolean success, sent
 * with a 1.5 second delay. setHandler arms it for one callback, and clearing the handler after
 * sending means later callbacks are only logged until setHandler runs again.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusCallbackImpl implements Camera.AutoFocusCallback {
    private static final String TAG = AutoFocusCallbackImpl.class.getSimpleName();

    private Handler handler;
    private int message;

    void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.handler = autoFocusHandler;
        this.message = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message msg = handler.obtainMessage(message, success);
            // Deliver the focus result once, after a delay
            handler.sendMessageDelayed(msg, 1500L);
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
