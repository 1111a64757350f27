/*
 * Defines the payment screen's presenter–view contract. The presenter requests user, VIP, gold and
 * VIP-list data, and creates and pays orders. The view receives each answer as a typed Result or
 * as an error message. The product id passed back with order and payment results lets the view
 * match each reply to the product it belongs to.
 */
package app.user.contract;

import com.base.BaseContract;
import com.mier.common.net.bean.Result;
import com.ui.user.bean.OrderResult;
import com.ui.user.bean.User;
import com.ui.user.bean.UserGoldBean;
import com.ui.user.bean.Vip;
import com.ui.user.bean.VipPayResult;

public interface PayContract {
    interface PayPresenter extends BaseContract.BasePresenter<PayView> {
        void loadUserInfo();
        void loadVipInfo();
        void loadGoldInfo();

        void getVipList(String videoId);

        void createOrder(String orderNo, int goodsType);  // 创建订单
        void payVip(String orderNo,String prouctId);         // 执行支付
    }


    interface PayView extends BaseContract.BaseView {
        void onUserInfo(Result<User> result);
        void onVipInfo(Result<Vip> result);
        void onError(String errorMessage);
        void onGoldInfo(Result<UserGoldBean> result);
        void onUrlResult(Result<String> result);
        void onOrderCreated(Result<OrderResult> result,String productId);  // 订单创建成功回调
        void onPayResult(Result<VipPayResult> result,String productId);       // 支付结果回调
        void onCompleted();//完成
    }
}
