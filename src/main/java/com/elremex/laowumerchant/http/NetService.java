/*
 * Declares the main server's Retrofit endpoints. Retrofit builds the implementation, and each
 * method returns a Call that runs only when the caller executes or enqueues it. Most endpoints are
 * POSTs whose Map body is serialized to a JSON object by the Retrofit instance's converter, with
 * the reply parsed into the named bean. Several operations come in pairs under empl/ and busi/
 * prefixes, and the caller picks one by choosing the method. A few GETs take their inputs in the
 * path, and two multipart methods send files with userId, token and platType text parts.
 */
package com.elremex.laowumerchant.http;

import com.elremex.laowumerchant.bean.AddInitiateCollection;
import com.elremex.laowumerchant.bean.AddJobInfoBean;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.bean.ChaneInfoBean;
import com.elremex.laowumerchant.bean.CountryList;
import com.elremex.laowumerchant.bean.DealBean;
import com.elremex.laowumerchant.bean.DeleteJob;
import com.elremex.laowumerchant.bean.ExchangeList;
import com.elremex.laowumerchant.bean.GetSmsBean;
import com.elremex.laowumerchant.bean.JobDetails;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.bean.JobTag;
import com.elremex.laowumerchant.bean.LoginByPBean;
import com.elremex.laowumerchant.bean.RecommendWork;
import com.elremex.laowumerchant.bean.RecordDetailBean;
import com.elremex.laowumerchant.bean.RegisterProtolcol;
import com.elremex.laowumerchant.bean.TalentsBean;
import com.elremex.laowumerchant.bean.UpLoadImage;
import com.elremex.laowumerchant.bean.UpdateExchangeRecord;
import com.elremex.laowumerchant.bean.UserInfo;
import com.elremex.laowumerchant.bean.VersionBean;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.bean.WithDraw;
import com.elremex.laowumerchant.bean.WithDrawList;
import com.elremex.laowumerchant.bean.WorkStatisticsBean;
import com.elremex.laowumerchant.bean.WorkType;
import com.elremex.laowumerchant.business.bean.AddUser;
import com.elremex.laowumerchant.business.bean.CompanyInfo;
import com.elremex.laowumerchant.business.bean.JobDetailsBusi;
import com.elremex.laowumerchant.business.bean.JobListBusi;
import com.elremex.laowumerchant.business.bean.Register;
import com.elremex.laowumerchant.business.bean.UserList;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface NetService {
    /**
     * Paths have no leading slash, so they are appended to the base URL's path instead of
     * replacing it.
     */
    @POST("busi/getUserInfo")
    Call<UserInfo> getUserInfo(@Body Map<String, Object> map);

    /**
     * changeUserInfo and changeUserInfoBusi share the ChaneInfoBean reply and differ only in the
     * empl/ or busi/ prefix.
     */
    @POST("empl/updateUserInfo")
    Call<ChaneInfoBean> changeUserInfo(@Body Map<String, Object> map);

    @POST("busi/updateUserInfo")
    Call<ChaneInfoBean> changeUserInfoBusi(@Body Map<String, Object> map);

    @POST("empl/getJobDetail")
    Call<JobDetails> getJobDetail(@Body Map<String, Object> map);

    /**
     * Unlike the empl/ variant above, this reply is parsed into JobDetailsBusi, so the two results
     * are not interchangeable.
     */
    @POST("busi/getJobDetail")
    Call<JobDetailsBusi> getJobDetailBusi(@Body Map<String, Object> map);

    @POST("empl/getJobListByCondition")
    Call<JobListByCondition> getJobListByCondition(@Body Map<String, Object> map);

    @POST("busi/getJobListByCondition")
    Call<JobListBusi> getJobListByConditionBusi(@Body Map<String, Object> map);

    @POST("login/loginByPasswd")
    Call<LoginByPBean> login(@Body Map<String, Object> map);

    @POST("user/getExchangeList")
    Call<ExchangeList> getExchangeList(@Body Map<String, Object> map);

    /**
     * This hits the same user/getExchangeList path with the same reply type as getExchangeList;
     * any difference comes only from the map the caller builds.
     */
    @POST("user/getExchangeList")
    Call<ExchangeList> getBusiExchangeList(@Body Map<String, Object> map);

    @POST("empl/getJobTag")
    Call<JobTag> getJobTag(@Body Map<String, Object> map);

    @POST("busi/register")
    Call<Register> register(@Body Map<String, Object> map);

    @POST("common/getCountryList")
    Call<CountryList> getCountryList(@Body Map<String, Object> map);

    @POST("busi/addUserInfo")
    Call<AddUser> addUserInfo(@Body Map<String, Object> map);

    /**
     * Takes no body or parameters, and the reply is parsed straight into RegisterProtolcol.
     */
    @GET("common/getRegisterProtolcol")
    Call<RegisterProtolcol> getRegisterComment();

    /**
     * Shares LoginByPBean with the password login, so code that reads login replies handles both
     * kinds of login.
     */
    @POST("login/loginBySmsCode")
    Call<LoginByPBean> loginBySms(@Body Map<String, Object> map);

    /**
     * Both strings fill path segments, and Retrofit URL-encodes them, so a slash or space in
     * either stays inside its own segment.
     */
    @GET("login/getSmsCode/{telephone}/{imageCode}")
    Call<GetSmsBean> getSmsCode(@Path("telephone") String telephone, @Path("imageCode") String imageCode);

    /**
     * Returns the raw ResponseBody, so no converter runs; the caller has to read the body and
     * close it.
     */
    @GET("login/getImgCode/{telephone}")
    Call<ResponseBody> getImageCode(@Path("telephone") String telephone);

    @POST("empl/addInitiateCollection")
    Call<AddInitiateCollection> addInitiateCollection(@Body Map<String, Object> map);

    @POST("empl/addJobInfo")
    Call<AddJobInfoBean> addJob(@Body Map<String, Object> map);

    @POST("empl/addInfo")
    Call<UpLoadImage> addInfo(@Body Map<String, Object> map);

    @POST("empl/deleteJobInfo")
    Call<DeleteJob> deleteJobInfo(@Body Map<String, Object> map);

    @POST("busi/deleteJobInfo")
    Call<DeleteJob> deleteJobInfoBusi(@Body Map<String, Object> map);

    /**
     * Shares VideoListBean with busi/getInfoList, so one parsing path serves both prefixes.
     */
    @POST("empl/getInfoList")
    Call<VideoListBean> getInfoList(@Body Map<String, Object> map);

    @POST("empl/getInfoDetail")
    Call<RecommendWork> getInfoDetail(@Body Map<String, Object> map);

    @POST("empl/getApplyRecordList")
    Call<ApplyRecordList> getApplyRecordList(@Body Map<String, Object> map);

    @POST("empl/getApplyRecordDetail")
    Call<RecordDetailBean> getApplyRecordDetail(@Body Map<String, Object> map);

    /**
     * RecommendWork is the reply type for three endpoints: getInfoDetail, getUsedWorktype and
     * deleteInfo.
     */
    @POST("empl/getUsedWorktype")
    Call<RecommendWork> getUsedWorkertype(@Body Map<String, Object> map);

    @POST("empl/deleteInfo")
    Call<RecommendWork> deleteInfo(@Body Map<String, Object> map);

    /**
     * UpLoadImage is also the reply type for calls that upload nothing, such as this one, addInfo,
     * addExchangeRecord, updateInfo and addReport.
     */
    @POST("empl/getResumeTelephone")
    Call<UpLoadImage> getResumeTelephone(@Body Map<String, Object> map);

    /**
     * Like the other empl/ and busi/ pairs, both resume lists parse into the same TalentsBean.
     */
    @POST("busi/getResumeList")
    Call<TalentsBean> getResumeListBusiness(@Body Map<String, Object> map);

    @POST("empl/getResumeList")
    Call<TalentsBean> getResumeList(@Body Map<String, Object> map);

    @POST("busi/getApplyRecordList")
    Call<ApplyRecordList> getApplyRecordListBusi(@Body Map<String, Object> map);

    @POST("busi/getWorkStatistics")
    Call<WorkStatisticsBean> getWorkStatistics(@Body Map<String, Object> map);

    @POST("busi/getCompanyInfo")
    Call<CompanyInfo> getCompanyInfo(@Body Map<String, Object> map);

    @POST("empl/updateExchangeRecord")
    Call<UpdateExchangeRecord> updateExchangeRecord(@Body Map<String, Object> map);

    @POST("empl/addExchangeRecord")
    Call<UpLoadImage> addExchangeRecord(@Body Map<String, Object> map);

    @POST("empl/updateInfo")
    Call<UpLoadImage> updateInfo(@Body Map<String, Object> map);

    @POST("empl/updateJobInfo")
    Call<AddJobInfoBean> updateJob(@Body Map<String, Object> map);

    @POST("busi/updateCompanyInfo")
    Call<ChaneInfoBean> updateCompanyInfo(@Body Map<String, Object> map);

    /**
     * The empl/ and busi/ withdraw lists share WithDrawList, and each request map decides what
     * comes back.
     */
    @POST("empl/getWithdrawList")
    Call<WithDrawList> getWithdrawList(@Body Map<String, Object> map);

    @POST("busi/getWithdrawList")
    Call<WithDrawList> getBusiWithdrawList(@Body Map<String, Object> map);

    @POST("busi/getUserList")
    Call<UserList> getUserList(@Body Map<String, Object> map);

    @POST("empl/addWithdraw")
    Call<WithDraw> addWithdraw(@Body Map<String, Object> map);

    @POST("user/addReport")
    Call<UpLoadImage> addReport(@Body Map<String, Object> map);

    @POST("busi/getInfoList")
    Call<VideoListBean> getInfoListBusi(@Body Map<String, Object> map);

    /**
     * The method name updateState differs from its path, empl/updateApplyRecord, so searching by
     * either one will not find the other.
     */
    @POST("empl/updateApplyRecord")
    Call<DealBean> updateState(@Body Map<String, Object> map);

    @POST("empl/agentJob")
    Call<ChaneInfoBean> agentJob(@Body Map<String, Object> map);

    @POST("job/getWorkType")
    Call<WorkType> getWorkType(@Body Map<String, Object> map);

    /**
     * Each element of imgs is sent as its own form part and must carry its own name, while the
     * three RequestBody values become named text fields. This version adds platType compared with
     * ImNetService's upload, and its reply is parsed into UpLoadImage.
     */
    @Multipart
    @POST("upload/uploadImage")
    Call<UpLoadImage> uploadImage(@Part(value = "userId") RequestBody userId, @Part(value = "token") RequestBody token, @Part(value = "platType") RequestBody platType,
                                  @Part List<MultipartBody.Part> imgs);

    /**
     * Same form as uploadImage, with the file parts passed in video.
     */
    @Multipart
    @POST("upload/uploadVideo")
    Call<UpLoadImage> uploadVideo(@Part(value = "userId") RequestBody userId, @Part(value = "token") RequestBody token, @Part(value = "platType") RequestBody platType
                                  , @Part List<MultipartBody.Part> video);

    /**
     * The last path segment is fixed in the annotation, so the call takes no arguments.
     */
    @GET("common/getAppVersion/busiAndroidApp")
    Call<VersionBean> getAppVersion();
}
