/*
 * Given a layout id, this picks the binding class made for that layout and builds it around a view
 * that is already inflated, handing on the DataBindingComponent the binding is to use. There are
 * 89 cases, in name order, and each one returns at once, so their order does not change the
 * result. An id that matches no case falls through to a null return. Eleven cases call a binding
 * constructor with the component first and the view second. The other 78 call a static bind with
 * the view first, so the argument order has to follow the kind of call.
 */
package com.elremex.laowumerchant;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.elremex.laowumerchant.databinding.ActivityAbortUsBinding;
import com.elremex.laowumerchant.databinding.ActivityAuthenticationBinding;
import com.elremex.laowumerchant.databinding.ActivityBindCardBinding;
import com.elremex.laowumerchant.databinding.ActivityBusinessSettingBinding;
import com.elremex.laowumerchant.databinding.ActivityChangeInfoBinding;
import com.elremex.laowumerchant.databinding.ActivityChangePasswordBinding;
import com.elremex.laowumerchant.databinding.ActivityChat2Binding;
import com.elremex.laowumerchant.databinding.ActivityChooseWorkBinding;
import com.elremex.laowumerchant.databinding.ActivityCompanyDetailsBinding;
import com.elremex.laowumerchant.databinding.ActivityCompanyPassBinding;
import com.elremex.laowumerchant.databinding.ActivityContryBinding;
import com.elremex.laowumerchant.databinding.ActivityFeedbackBinding;
import com.elremex.laowumerchant.databinding.ActivityLoginOrRegisterBinding;
import com.elremex.laowumerchant.databinding.ActivityMainBinding;
import com.elremex.laowumerchant.databinding.ActivityMainBusiBinding;
import com.elremex.laowumerchant.databinding.ActivityMakeCollectionBinding;
import com.elremex.laowumerchant.databinding.ActivityMyPositionBinding;
import com.elremex.laowumerchant.databinding.ActivityMyVersionBinding;
import com.elremex.laowumerchant.databinding.ActivityPersonalBinding;
import com.elremex.laowumerchant.databinding.ActivityPlatformApplyBusinessBinding;
import com.elremex.laowumerchant.databinding.ActivityPositionDetailBinding;
import com.elremex.laowumerchant.databinding.ActivityPostDetailsBinding;
import com.elremex.laowumerchant.databinding.ActivityPostReleaseBinding;
import com.elremex.laowumerchant.databinding.ActivityQrCodeBinding;
import com.elremex.laowumerchant.databinding.ActivityRegistBinding;
import com.elremex.laowumerchant.databinding.ActivitySendVideoBinding;
import com.elremex.laowumerchant.databinding.ActivityServiceClearBinding;
import com.elremex.laowumerchant.databinding.ActivityTalentsInfoBinding;
import com.elremex.laowumerchant.databinding.ActivityUploadImageBinding;
import com.elremex.laowumerchant.databinding.ActivityVideoManagerBinding;
import com.elremex.laowumerchant.databinding.ActivityVideoManagerWorkerBinding;
import com.elremex.laowumerchant.databinding.ActivityVideoPlayBinding;
import com.elremex.laowumerchant.databinding.ActivityVipBinding;
import com.elremex.laowumerchant.databinding.ActivityVipPayBinding;
import com.elremex.laowumerchant.databinding.ActivityWalletBinding;
import com.elremex.laowumerchant.databinding.ActivityWalletBusinessBinding;
import com.elremex.laowumerchant.databinding.ActivityWorkerInfoBinding;
import com.elremex.laowumerchant.databinding.AddressPickerViewBinding;
import com.elremex.laowumerchant.databinding.BottomItemBinding;
import com.elremex.laowumerchant.databinding.BottomItemBusiBinding;
import com.elremex.laowumerchant.databinding.FragmentBusinessPlatformListBinding;
import com.elremex.laowumerchant.databinding.FragmentBusinessTalentsBinding;
import com.elremex.laowumerchant.databinding.FragmentBusinessTalentsListBinding;
import com.elremex.laowumerchant.databinding.FragmentChooseRegisterBinding;
import com.elremex.laowumerchant.databinding.FragmentConversationBinding;
import com.elremex.laowumerchant.databinding.FragmentLoginBinding;
import com.elremex.laowumerchant.databinding.FragmentMineBinding;
import com.elremex.laowumerchant.databinding.FragmentMineBusiBinding;
import com.elremex.laowumerchant.databinding.FragmentPositionAgencyBinding;
import com.elremex.laowumerchant.databinding.FragmentPositionBusinessBinding;
import com.elremex.laowumerchant.databinding.FragmentPositionBusinessListBinding;
import com.elremex.laowumerchant.databinding.FragmentPositionWorkerBinding;
import com.elremex.laowumerchant.databinding.FragmentPositionWorkerListBinding;
import com.elremex.laowumerchant.databinding.FragmentServiceChargeBinding;
import com.elremex.laowumerchant.databinding.FragmentServiceChargeListBinding;
import com.elremex.laowumerchant.databinding.FragmentStatisticsBinding;
import com.elremex.laowumerchant.databinding.FragmentTalentsCollectBinding;
import com.elremex.laowumerchant.databinding.FragmentVideoManagerListBinding;
import com.elremex.laowumerchant.databinding.FragmentWorkerBinding;
import com.elremex.laowumerchant.databinding.ItemAddPositionBinding;
import com.elremex.laowumerchant.databinding.ItemConversationBinding;
import com.elremex.laowumerchant.databinding.ItemDealBinding;
import com.elremex.laowumerchant.databinding.ItemFlowChooseBinding;
import com.elremex.laowumerchant.databinding.ItemFlowGrayBinding;
import com.elremex.laowumerchant.databinding.ItemFlowNormalBinding;
import com.elremex.laowumerchant.databinding.ItemFlowRecommendWorkBinding;
import com.elremex.laowumerchant.databinding.ItemImageShowBinding;
import com.elremex.laowumerchant.databinding.ItemMyPositionBinding;
import com.elremex.laowumerchant.databinding.ItemPaltformBinding;
import com.elremex.laowumerchant.databinding.ItemPaltformBusinessBinding;
import com.elremex.laowumerchant.databinding.ItemPopCityBinding;
import com.elremex.laowumerchant.databinding.ItemPositionAgencyBinding;
import com.elremex.laowumerchant.databinding.ItemPositionBusinessBinding;
import com.elremex.laowumerchant.databinding.ItemRecordBinding;
import com.elremex.laowumerchant.databinding.ItemRecordCallBinding;
import com.elremex.laowumerchant.databinding.ItemServiceBinding;
import com.elremex.laowumerchant.databinding.ItemServiceChargeBinding;
import com.elremex.laowumerchant.databinding.ItemSortBinding;
import com.elremex.laowumerchant.databinding.ItemStatiscsBusinessBinding;
import com.elremex.laowumerchant.databinding.ItemTalentsBusinessBinding;
import com.elremex.laowumerchant.databinding.ItemTalentsCollectBinding;
import com.elremex.laowumerchant.databinding.ItemVideoManagerListBinding;
import com.elremex.laowumerchant.databinding.ItemVideoManagerWorkerBinding;
import com.elremex.laowumerchant.databinding.ItemWallet2Binding;
import com.elremex.laowumerchant.databinding.ItemWalletListBinding;
import com.elremex.laowumerchant.databinding.ItemWorkTypeBinding;
import com.elremex.laowumerchant.databinding.ItemWorkerBinding;
import com.elremex.laowumerchant.databinding.ToolBarBinding;
import com.elremex.laowumerchant.databinding.ToolBarRightStringBinding;

/**
 * The app's layout-to-binding mapper: DataBindingUtil calls getDataBinder to make the binding of a
 * view inflated from a binding layout (activities, fragments, list items and includes).
 */
public class DataBinderMapper {

    /**
     * Returns the binding for view, inflated from layoutId, or null when layoutId is not a binding
     * layout.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A switch on an int needs each case label to be a compile-time constant, so every
        // R.layout field used here must be final. Two labels with the same value would stop
        // compilation.
        switch (layoutId) {
            // Cases follow the layout names in alphabetical order: activity screens, the picker
            // and bottom-item layouts, fragments, list items and, last, the tool bars. Adding a
            // layout in its sorted place keeps the list easy to check by eye.
            case R.layout.activity_abort_us:
                // The static bind takes the view first and the component second, the reverse of
                // the constructor calls in this switch.
                return ActivityAbortUsBinding.bind(view, component);
            case R.layout.activity_authentication:
                // This is a constructor case, with the component first. Swapping the two arguments
                // to match the bind calls would not compile, because DataBindingComponent and View
                // are unrelated types.
                return new ActivityAuthenticationBinding(component, view);
            case R.layout.activity_bind_card:
                return ActivityBindCardBinding.bind(view, component);
            case R.layout.activity_business_setting:
                return ActivityBusinessSettingBinding.bind(view, component);
            case R.layout.activity_change_info:
                return ActivityChangeInfoBinding.bind(view, component);
            case R.layout.activity_change_password:
                // This is another constructor case. Changing it to bind means changing the
                // argument order as well.
                return new ActivityChangePasswordBinding(component, view);
            // A binding class name is the layout name in camel case plus Binding, so
            // activity_chat2 gives ActivityChat2Binding. Each case must pair a layout with the
            // class made from that same name.
            case R.layout.activity_chat2:
                return ActivityChat2Binding.bind(view, component);
            case R.layout.activity_choose_work:
                return ActivityChooseWorkBinding.bind(view, component);
            case R.layout.activity_company_details:
                // activity_company_details and activity_company_pass, just below, are both built
                // through constructors.
                return new ActivityCompanyDetailsBinding(component, view);
            case R.layout.activity_company_pass:
                return new ActivityCompanyPassBinding(component, view);
            // The layout name is used exactly as spelled, activity_contry with
            // ActivityContryBinding. The case label and the class must share that spelling.
            case R.layout.activity_contry:
                return ActivityContryBinding.bind(view, component);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, component);
            case R.layout.activity_login_or_register:
                return ActivityLoginOrRegisterBinding.bind(view, component);
            // activity_main and activity_main_busi are separate layout ids with separate binding
            // classes. Each needs its own case, even though the names share a prefix.
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, component);
            case R.layout.activity_main_busi:
                return ActivityMainBusiBinding.bind(view, component);
            case R.layout.activity_make_collection:
                return ActivityMakeCollectionBinding.bind(view, component);
            case R.layout.activity_my_position:
                return ActivityMyPositionBinding.bind(view, component);
            case R.layout.activity_my_version:
                return ActivityMyVersionBinding.bind(view, component);
            case R.layout.activity_personal:
                return ActivityPersonalBinding.bind(view, component);
            case R.layout.activity_platform_apply_business:
                return ActivityPlatformApplyBusinessBinding.bind(view, component);
            case R.layout.activity_position_detail:
                // activity_position_detail is built by constructor, while activity_post_details,
                // just below with a similar name, uses bind. Neither can be swapped for the other.
                return new ActivityPositionDetailBinding(component, view);
            case R.layout.activity_post_details:
                return ActivityPostDetailsBinding.bind(view, component);
            case R.layout.activity_post_release:
                return ActivityPostReleaseBinding.bind(view, component);
            case R.layout.activity_qr_code:
                return ActivityQrCodeBinding.bind(view, component);
            case R.layout.activity_regist:
                // activity_regist and activity_send_video, the next case, are both constructor
                // cases with the component first.
                return new ActivityRegistBinding(component, view);
            case R.layout.activity_send_video:
                return new ActivitySendVideoBinding(component, view);
            case R.layout.activity_service_clear:
                return ActivityServiceClearBinding.bind(view, component);
            case R.layout.activity_talents_info:
                return ActivityTalentsInfoBinding.bind(view, component);
            case R.layout.activity_upload_image:
                return ActivityUploadImageBinding.bind(view, component);
            case R.layout.activity_video_manager:
                return ActivityVideoManagerBinding.bind(view, component);
            case R.layout.activity_video_manager_worker:
                return ActivityVideoManagerWorkerBinding.bind(view, component);
            case R.layout.activity_video_play:
                // This case and the two after it, activity_vip and activity_vip_pay, are the last
                // activity cases built through constructors.
                return new ActivityVideoPlayBinding(component, view);
            case R.layout.activity_vip:
                return new ActivityVipBinding(component, view);
            case R.layout.activity_vip_pay:
                return new ActivityVipPayBinding(component, view);
            case R.layout.activity_wallet:
                return ActivityWalletBinding.bind(view, component);
            case R.layout.activity_wallet_business:
                return ActivityWalletBusinessBinding.bind(view, component);
            case R.layout.activity_worker_info:
                return ActivityWorkerInfoBinding.bind(view, component);
            // address_picker_view has no activity, fragment or item prefix. It is still a binding
            // layout, so its id gets a case like the rest.
            case R.layout.address_picker_view:
                return AddressPickerViewBinding.bind(view, component);
            // bottom_item and bottom_item_busi are two ids. A view from either one gets only the
            // binding class of its own layout.
            case R.layout.bottom_item:
                return BottomItemBinding.bind(view, component);
            case R.layout.bottom_item_busi:
                return BottomItemBusiBinding.bind(view, component);
            // The fragment layouts start here, and every one of them is built with bind.
            case R.layout.fragment_business_platform_list:
                return FragmentBusinessPlatformListBinding.bind(view, component);
            case R.layout.fragment_business_talents:
                return FragmentBusinessTalentsBinding.bind(view, component);
            case R.layout.fragment_business_talents_list:
                return FragmentBusinessTalentsListBinding.bind(view, component);
            case R.layout.fragment_choose_register:
                return FragmentChooseRegisterBinding.bind(view, component);
            case R.layout.fragment_conversation:
                return FragmentConversationBinding.bind(view, component);
            case R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, component);
            // fragment_mine and fragment_mine_busi map to different binding classes. Mixing them
            // up would hand a caller a binding of the wrong type, which fails when the caller
            // casts it.
            case R.layout.fragment_mine:
                return FragmentMineBinding.bind(view, component);
            case R.layout.fragment_mine_busi:
                return FragmentMineBusiBinding.bind(view, component);
            // The five position fragments here each have their own layout and binding, the list
            // variants included.
            case R.layout.fragment_position_agency:
                return FragmentPositionAgencyBinding.bind(view, component);
            case R.layout.fragment_position_business:
                return FragmentPositionBusinessBinding.bind(view, component);
            case R.layout.fragment_position_business_list:
                return FragmentPositionBusinessListBinding.bind(view, component);
            case R.layout.fragment_position_worker:
                return FragmentPositionWorkerBinding.bind(view, component);
            case R.layout.fragment_position_worker_list:
                return FragmentPositionWorkerListBinding.bind(view, component);
            // fragment_service_charge and fragment_service_charge_list are separate layouts with
            // separate bindings.
            case R.layout.fragment_service_charge:
                return FragmentServiceChargeBinding.bind(view, component);
            case R.layout.fragment_service_charge_list:
                return FragmentServiceChargeListBinding.bind(view, component);
            case R.layout.fragment_statistics:
                return FragmentStatisticsBinding.bind(view, component);
            case R.layout.fragment_talents_collect:
                return FragmentTalentsCollectBinding.bind(view, component);
            case R.layout.fragment_video_manager_list:
                return FragmentVideoManagerListBinding.bind(view, component);
            case R.layout.fragment_worker:
                return FragmentWorkerBinding.bind(view, component);
            // The list item layouts start here. All of them use bind except item_position_agency.
            case R.layout.item_add_position:
                return ItemAddPositionBinding.bind(view, component);
            case R.layout.item_conversation:
                return ItemConversationBinding.bind(view, component);
            case R.layout.item_deal:
                return ItemDealBinding.bind(view, component);
            case R.layout.item_flow_choose:
                return ItemFlowChooseBinding.bind(view, component);
            case R.layout.item_flow_gray:
                return ItemFlowGrayBinding.bind(view, component);
            case R.layout.item_flow_normal:
                return ItemFlowNormalBinding.bind(view, component);
            case R.layout.item_flow_recommend_work:
                return ItemFlowRecommendWorkBinding.bind(view, component);
            case R.layout.item_image_show:
                return ItemImageShowBinding.bind(view, component);
            case R.layout.item_my_position:
                return ItemMyPositionBinding.bind(view, component);
            // item_paltform and item_paltform_business are used as spelled, in both the case
            // labels and the class names.
            case R.layout.item_paltform:
                return ItemPaltformBinding.bind(view, component);
            case R.layout.item_paltform_business:
                return ItemPaltformBusinessBinding.bind(view, component);
            case R.layout.item_pop_city:
                return ItemPopCityBinding.bind(view, component);
            case R.layout.item_position_agency:
                // This is the only item layout built through its constructor, so the component
                // comes before the view.
                return new ItemPositionAgencyBinding(component, view);
            case R.layout.item_position_business:
                return ItemPositionBusinessBinding.bind(view, component);
            case R.layout.item_record:
                return ItemRecordBinding.bind(view, component);
            case R.layout.item_record_call:
                return ItemRecordCallBinding.bind(view, component);
            case R.layout.item_service:
                return ItemServiceBinding.bind(view, component);
            case R.layout.item_service_charge:
                return ItemServiceChargeBinding.bind(view, component);
            case R.layout.item_sort:
                return ItemSortBinding.bind(view, component);
            // item_statiscs_business keeps its spelling in both the label and
            // ItemStatiscsBusinessBinding.
            case R.layout.item_statiscs_business:
                return ItemStatiscsBusinessBinding.bind(view, component);
            case R.layout.item_talents_business:
                return ItemTalentsBusinessBinding.bind(view, component);
            case R.layout.item_talents_collect:
                return ItemTalentsCollectBinding.bind(view, component);
            case R.layout.item_video_manager_list:
                return ItemVideoManagerListBinding.bind(view, component);
            case R.layout.item_video_manager_worker:
                return ItemVideoManagerWorkerBinding.bind(view, component);
            // item_wallet2 and item_wallet_list are distinct ids, each with its own binding class.
            case R.layout.item_wallet2:
                return ItemWallet2Binding.bind(view, component);
            case R.layout.item_wallet_list:
                return ItemWalletListBinding.bind(view, component);
            case R.layout.item_work_type:
                return ItemWorkTypeBinding.bind(view, component);
            case R.layout.item_worker:
                return ItemWorkerBinding.bind(view, component);
            // The two tool bar layouts close the list in sorted order. Each has its own id and its
            // own binding class.
            case R.layout.tool_bar:
                return ToolBarBinding.bind(view, component);
            case R.layout.tool_bar_right_string:
                return ToolBarRightStringBinding.bind(view, component);
        }
        // Reached only when no case matched. A layout id that has no case here yields null instead
        // of a binding, so each new binding layout needs its own case, or this mapper never builds
        // its binding.
        return null;
    }
}
