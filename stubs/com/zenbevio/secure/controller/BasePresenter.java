// Stand-in for the payment SDK's BasePresenter (com.zenbevio.secure.controller), not served: the
// logic of one pay page, fed the page's lifecycle by its controller.
package com.zenbevio.secure.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class BasePresenter {

    protected PayActivityController controller;

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void onResume();

    public abstract void onSaveState(Bundle outState);

    public abstract void onStart();
}
