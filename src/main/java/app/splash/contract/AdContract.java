/*
 * Declares an empty MVP view and presenter pair for the ad screen that adds nothing to
 * BaseContract.
 */
package app.splash.contract;

import com.base.BaseContract;

public interface AdContract {
    interface AdView extends BaseContract.IView {

    }

    interface AdPresenter extends BaseContract.IPresenter<AdView> {

    }
}
