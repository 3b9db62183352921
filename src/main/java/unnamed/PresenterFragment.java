package unnamed;

import com.rd.basic.BasicFragment;

/**
 * A fragment that only carries a presenter. The presenter is null until setPresenter is called.
 */
public class PresenterFragment extends BasicFragment {

    private RefreshLoadPresenter presenter;

    public PresenterFragment() {
    }

    public RefreshLoadPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(RefreshLoadPresenter presenter) {
        this.presenter = presenter;
    }
}
