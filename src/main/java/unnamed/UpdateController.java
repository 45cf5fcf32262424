/*
 * Update-flow lifecycle: setCallback starts a check, start and stop toggle broadcast listening,
 * release ends the flow.
 */
package unnamed;

import com.wellavik.yiqilai.update.internal.DialogDismissListener;

public interface UpdateController {
    void start();

    void setCallback(DialogDismissListener promptCallback);

    void stop();

    void release();
}
