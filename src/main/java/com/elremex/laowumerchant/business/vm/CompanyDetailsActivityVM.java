/*
 * Drives the company profile editor. The constructor loads the company record into observable
 * fields and hands it to onWindowDataListener. upLoadImage sends each uploaded URL to the avatar
 * or to the gallery, depending on type. save() collects the edited fields and, when there are new
 * images, a semicolon-joined list of the existing and new image URLs, then posts them. When the
 * request returns, save() also stores the avatar URL in MyApplication.
 */
package com.elremex.laowumerchant.business.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextWatcher;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.business.bean.CompanyInfo;
import com.elremex.laowumerchant.business.request.GetCompanyInfoRequest;
import com.elremex.laowumerchant.request.UpLoadImageRequest;
import com.elremex.laowumerchant.request.UpdateCompanyInfoRequest;
import com.elremex.laowumerchant.vm.BaseViewModel;
import com.elremex.laowumerchant.vm.MyTextWatcher;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CompanyDetailsActivityVM extends BaseViewModel {
    /**
     * Holds the images uploaded in this session, in the order their responses arrive. save()
     * appends them after webUrl.
     */
    public ObservableArrayList<String> imageUrl = new ObservableArrayList<>();
    /**
     * Holds the image URLs already on the profile. save() writes these before the newly uploaded
     * ones.
     */
    public ObservableArrayList<String> webUrl = new ObservableArrayList<>();
    /**
     * Sets where the next uploaded URL goes: 1 puts it in companyHead, 2 adds it to imageUrl, and
     * any other value, including the default 0, drops it.
     */
    public ObservableInt type = new ObservableInt();
    /**
     * companyName and companyHead have no text watcher. save() therefore resends the loaded name
     * unchanged, and the avatar changes only through a type-1 upload.
     */
    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<String> companyHead = new ObservableField<>();
    public ObservableField<String> companyPhone = new ObservableField<>();
    public ObservableField<String> companyAddress = new ObservableField<>();
    public ObservableField<String> companyInfo = new ObservableField<>();
    public ObservableField<String> companyEmail = new ObservableField<>();

    private GetCompanyInfoRequest getCompanyInfo;
    private UpLoadImageRequest upLoadImage;
    public TextWatcher inputPhone = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            companyPhone.set(charSequence.toString());
        }
    };
    public TextWatcher inputAddress = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            companyAddress.set(charSequence.toString());
        }
    };
    public TextWatcher inputInfo = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            companyInfo.set(charSequence.toString());
        }
    };
    public TextWatcher inputEmail = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence charSequence, int i, int i1, int i2) {
            companyEmail.set(charSequence.toString());
        }
    };
    private UpdateCompanyInfoRequest updateCompanyInfo;

    public CompanyDetailsActivityVM(Context context) {
        super(context);
        getCompanyInfo = new GetCompanyInfoRequest(context);
        getCompanyInfo.getCompanyInfo();
        // The fields are filled first. Then, if a window listener is set, the whole CompanyInfo is
        // passed to it under the tag "getCompanyInfo".
        getCompanyInfo.setOnGetDataListener((method,data) ->{
                CompanyInfo companyInfo = (CompanyInfo) data;
            companyName.set(companyInfo.getRetVal().getCompanyInfo().getCompanyName());
            companyPhone.set(companyInfo.getRetVal().getCompanyInfo().getContactInfo());
            companyHead.set(companyInfo.getRetVal().getCompanyInfo().getHeadPortrait());
            companyAddress.set(companyInfo.getRetVal().getCompanyInfo().getAddress());
            // The local CompanyInfo variable shadows the companyInfo field, so "this." is needed
            // to reach the summary field.
            this.companyInfo.set(companyInfo.getRetVal().getCompanyInfo().getCompanySummary());
            companyEmail.set(companyInfo.getRetVal().getCompanyInfo().getEmail());
            if (onWindowDataListener != null){
                onWindowDataListener.windowData("getCompanyInfo",companyInfo);
            }
        });
        // All uploads share this one request object, and upLoadImage replaces its listener on each
        // call.
        upLoadImage = new UpLoadImageRequest(context);
    }

    public void upLoadImage(File file){
        upLoadImage.upLoadImage(file);
        // type is read when the response arrives, not when the upload starts. Changing type in
        // between sends the URL to the newly selected target.
        upLoadImage.setOnGetDataListener((method, data) -> {
            String url = (String) data;
            switch (type.get()){
                case 1:
                    companyHead.set(url);
                    break;
                case 2:
                    imageUrl.add(url);
                    break;
            }
        });
    }

    public void save(){
        Map<String, Object> params = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        // The guard keeps deleteCharAt from running on an empty builder, and with no new images
        // the companyImg key is left out entirely; new images join the saved gallery (webUrl).
        if (imageUrl.size() != 0){
            for (String url : webUrl){
                builder.append(url+";");
            }
            for (String url : imageUrl){
                builder.append(url+";");
            }
            // Example: webUrl [a.jpg] and imageUrl [b.jpg, c.jpg] build "a.jpg;b.jpg;c.jpg;", and
            // deleteCharAt drops the last semicolon.
            params.put("companyImg",builder.deleteCharAt(builder.length()-1));
        }
        params.put("address",companyAddress.get());
        params.put("companyName",companyName.get());
        params.put("companySummary",companyInfo.get());
        params.put("contactInfo",companyPhone.get());
        params.put("email",companyEmail.get());
        params.put("headPortrait",companyHead.get());
        // UpdateCompanyInfoRequest.updateInfo replaces this id with the user id, as for the
        // account form; the server finds the company from the account.
        params.put("id",MyApplication.getCompanyId());
        Map<String,Object> token = new HashMap<>();
        token.put("platType",MyApplication.getPlatType());
        token.put("token",MyApplication.getToken());
        token.put("userId",MyApplication.getUserId());
        params.put("token",token);
        updateCompanyInfo = new UpdateCompanyInfoRequest(context);
        updateCompanyInfo.updateInfo(params);
        updateCompanyInfo.setOnGetDataListener((method, data) -> {
            Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
            // The app-wide head URL is set from companyHead only inside this callback, that is,
            // once the request delivers a result.
            MyApplication.setHead(companyHead.get());
        });
    }
}
