// Stand-in for the payment SDK's proxy page (com.zenbevio.secure.activity.BaseActivity), not
// served. The "activity_proxy" extra names the page; the stand-in shows the pay failure page
// ("PayFailure") as the failure message and any other page as its name.
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        String proxy = getIntent().getStringExtra("activity_proxy");
        if ("PayFailure".equals(proxy)) {
            message.setText(getIntent().getStringExtra("PAY_RESULT_RETMSG"));
        } else {
            message.setText(proxy);
        }
        setContentView(message);
    }

    public boolean isFinish() {
        return isFinishing();
    }
}
