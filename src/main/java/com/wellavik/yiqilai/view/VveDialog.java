/*
 * Modal dialog with a title, a content text and cancel and confirm buttons. Its header and
 * extension areas are optional ViewStubs. The Context passed in must implement ActionListener;
 * that listener supplies the two view providers and receives the button clicks. In onCreate, the
 * window is configured and the layout is set and bound before the texts are filled and the stubs
 * are inflated through their providers. Either button reports its index and then dismisses the
 * dialog.
 */
package com.wellavik.yiqilai.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.utils.UiUtils;

public class VveDialog extends Dialog{

    @BindView(R.id.headerView)
    ViewStub mHeaderView;

    @BindView(R.id.extendView)
    ViewStub mExtendView;

    @BindView(R.id.title)
    TextView tv_title;

    @BindView(R.id.content)
    TextView tv_content;

    @BindView(R.id.cancel)
    Button btn_cancel;

    @BindView(R.id.confirm)
    Button btn_confirm;

    /**
     * Taken from the listener once in the constructor. A null provider leaves its stub uninflated.
     */
    private HeaderViewProvider headerProvider;
    private ExtendViewProvider extendProvider;

    private Unbinder unbinder;

    private String title;
    private String content;

    private ActionListener listener;

    public interface HeaderViewProvider {
        int getLayoutRes();
        void onViewInflated(View view);
    }

    public interface ExtendViewProvider {
        int getLayoutRes();
        void onViewInflated(View view);
    }


    public static interface ActionListener {
        void onButtonClick(VveDialog dialog, int which);
        HeaderViewProvider getHeaderProvider();
        ExtendViewProvider getExtendProvider();
    }

    public VveDialog(Context context, String title, String content) {
        super(context);

        // Any Context that does not implement ActionListener fails here with a RuntimeException,
        // before any provider is read.
        if (context instanceof ActionListener) {
            listener = (ActionListener) context;
        } else {
            throw new RuntimeException("回调不能为空");
        }

        headerProvider = listener.getHeaderProvider();
        extendProvider = listener.getExtendProvider();

        this.title = title;
        this.content = content;
    }

    public static VveDialog newInstance(Context context, String title, String content) {
        return new VveDialog(context, title, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which the order below
        // keeps.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false);

        getWindow().setBackgroundDrawableResource(R.drawable.bg_circular_main_dialog);
        setContentView(R.layout.dialog_vve);
        // Binding runs after setContentView, because the ids must already exist in the dialog's
        // view tree.
        unbinder = ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window to 90% of the screen width, so a 1080px-wide screen gives 972px.
        lp.width = (int) (UiUtils.getScreenWidth(getContext()) * 0.9);
        getWindow().setAttributes(lp);

        tv_title.setText(title);
        tv_content.setText(content);

        if (headerProvider != null) {
            // The stub's layout must be set before inflate. The provider then configures the
            // inflated view.
            mHeaderView.setLayoutResource(headerProvider.getLayoutRes());
            View view = mHeaderView.inflate();
            headerProvider.onViewInflated(view);
        }

        if (extendProvider != null) {
            mExtendView.setLayoutResource(extendProvider.getLayoutRes());
            View view = mExtendView.inflate();
            extendProvider.onViewInflated(view);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports 0 and confirm reports 1, and each click calls the listener before
                // the dialog closes.
                listener.onButtonClick(VveDialog.this, 0);
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClick(VveDialog.this, 1);
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
