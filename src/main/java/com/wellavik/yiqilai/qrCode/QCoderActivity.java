/*
 * Hosts the QR code screen. onCreate reads the "qcoder" string extra and, when it equals "qcoder",
 * places a QcoderFragment into the qcoder_fragment container. The activity declares no toolbar and
 * ignores events.
 */
package com.wellavik.yiqilai.qrCode;

import android.os.Bundle;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

public class QCoderActivity extends BaseActivity {

    private String qcoderType;
    @Override
    protected Integer getLayoutId() {
        return R.layout.content_qcoder;
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.qcoder_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qcoderType = getIntent().getStringExtra("qcoder");
        if(qcoderType.equals("qcoder")){
            showFragment(QcoderFragment.newInstance(), "qcoderFragment", false);
        }
        if(qcoderType.equals("intentFeed")){
        }

    }

    @Override
    public void onEvent(BaseEvent event) {

    }
}
