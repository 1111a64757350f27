package app.api;

import com.mier.common.net.bean.Result;
import com.ui.main.bean.AdConfigBean;
import com.ui.main.bean.AppStart;
import com.ui.main.bean.RespUpdate;
import com.ui.main.bean.Sign;
import com.ui.user.bean.User;
import com.ui.user.bean.UserGoldBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 应用服务端接口
 */
public interface ApiService {
    /** 广告配置 */
    @FormUrlEncoded
    @POST("ad/config")
    Observable<Result<AdConfigBean>> getAdConfig(@FieldMap Map<String, Object> params);

    /** 启动配置（各页面地址） */
    @FormUrlEncoded
    @POST("app/start")
    Observable<Result<AppStart>> getAppStart(@FieldMap Map<String, Object> params);

    /** 检查新版本 */
    @FormUrlEncoded
    @POST("app/update")
    Observable<Result<RespUpdate>> checkUpdate(@FieldMap Map<String, Object> params);

    /** 用户信息 */
    @FormUrlEncoded
    @POST("user/info")
    Observable<Result<User>> getUserInfo(@FieldMap Map<String, Object> params);

    /** 签到 */
    @FormUrlEncoded
    @POST("user/sign")
    Observable<Result<Sign>> getSignInfo(@FieldMap Map<String, Object> params);

    /** 领取某类奖励视频的金币 */
    @FormUrlEncoded
    @POST("user/gold")
    Observable<Result<UserGoldBean>> getGoldRecords(@FieldMap Map<String, Object> params);

    /** 记录选择的功能位 */
    @FormUrlEncoded
    @POST("user/site")
    Observable<Result<String>> selectSite(@FieldMap Map<String, Object> params);

    /** 上报事件（拍照） */
    @FormUrlEncoded
    @POST("user/event")
    Observable<Result<String>> reportEvent(@FieldMap Map<String, Object> params);

    /** 领取奖励 */
    @FormUrlEncoded
    @POST("user/reward")
    Observable<Result<String>> claimReward(@FieldMap Map<String, Object> params);
}
