/*
 * Drives a screen where the user picks a decoration style from a tag row, previews up to four
 * images for it, and returns the choice to another screen. init() loads an advertisement record
 * named by the "id" intent extra and fills the style fields and image slots. initTag() binds
 * dataList_Style to the tag row; on each selection it updates styleId, styleName and
 * stylePosition, then calls requestStyleImageList() to refill the same slots. Both responses write
 * image URLs into imageMap under keys "0" to "3", which the onClickPic handlers read, and
 * onClickSubmit posts the chosen values on the EventBus before closing.
 */
package com.solreren.familyservice.viewModel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityDecorationTypeSelectBinding;
import com.solreren.familyservice.entity.DecorationADImageInfoEntity;
import com.solreren.familyservice.entity.DecorationStyleImageListEntity;
import com.solreren.familyservice.entity.bean.FitmentCategoryBean;
import com.solreren.familyservice.entity.bean.PicInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.graffiti.PhotoViewActivity;
import com.solreren.familyservice.ui.gui.flowlayout.FlowLayout;
import com.solreren.familyservice.ui.gui.flowlayout.TagAdapter;
import com.solreren.familyservice.ui.gui.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecorationTypeSelectActivity_vm extends BaseViewModel {
    public final ObservableField<Integer> configReady=new ObservableField<>();

    /**
     * These three fields hold the current selection and are all read by onClickSubmit. styleId and
     * styleName are written both by init() from the advertisement record and by the tag listener,
     * but stylePosition is written only by the tag listener.
     */
    public final ObservableField<String> styleId = new ObservableField<>();
    public final ObservableField<String> styleName = new ObservableField<>();
    public final ObservableField<Integer> stylePosition = new ObservableField<>();
    /**
     * This is the backing list for tagAdapter_type1, and the adapter holds this same instance, so
     * setDataList_Style replaces its contents rather than the reference.
     */
    private ArrayList<FitmentCategoryBean> dataList_Style=new ArrayList<>();
    TagAdapter tagAdapter_type1;
    ActivityDecorationTypeSelectBinding bindingView;

    /**
     * This is the URL of the image whose flag is "1", and onClickSubmit posts it under the key
     * mainImageUrl.
     */
    public final ObservableField<String> mainImageUrl=new ObservableField<>();
    /**
     * Maps a slot key to an image URL: "0" is the flag-"1" main image, and "1" to "3" are the
     * other images in response order; onClickPic0 to onClickPic3 read it.
     */
    HashMap<String,String> imageMap=new HashMap<>();
    public DecorationTypeSelectActivity_vm(BaseActivity activity,ActivityDecorationTypeSelectBinding bindingView) {
        super(activity);
        this.bindingView=bindingView;
    }
    /**
     * 初始化Tag
     * */
    public void initTag(){
        // Each tag is a TextView inflated from item_textview_favorite that shows the category name
        // of its FitmentCategoryBean.
        tagAdapter_type1 = new TagAdapter<FitmentCategoryBean>(dataList_Style) {
            @Override
            public View getView(FlowLayout parent, int position, FitmentCategoryBean s) {
                TextView tv = (TextView) LayoutInflater.from(getmActivity()).inflate(R.layout.item_textview_favorite, parent, false);
                tv.setText(s.getCategoryName());
                return tv;
            }
        };
        // The preselected tag comes from the "position" intent extra, defaulting to 0, and is used
        // as an index into dataList_Style.
        int[] list_CustomSelected= new int[]{0};
        list_CustomSelected[0]=getmActivity().getIntent().getIntExtra("position",0);
        bindingView.flowLayoutType1.setAdapter(tagAdapter_type1);
        tagAdapter_type1.setSelectedList(list_CustomSelected);
        bindingView.flowLayoutType1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used, and if the set is empty, position
                // stays 0 so the first style is taken.
                int position=0;
                Iterator<Integer> iterator=selectPosSet.iterator();
                if (iterator.hasNext()) {
                    position=iterator.next();
                }
                stylePosition.set(position);
                // The index reads from dataList_Style, so the list must already hold the styles.
                // styleId is set before requestStyleImageList(), which reads it into the request.
                styleId.set(dataList_Style.get(position).getCategoryId());
                styleName.set(dataList_Style.get(position).getCategoryName());
                requestStyleImageList();
            }
        });
    }

    public void init(){
        // The advertisement request runs only when the "id" extra is present and non-empty;
        // otherwise the style fields and images stay unset until a tag is selected.
        if(!TextUtils.isEmpty(getmActivity().getIntent().getStringExtra("id"))) {
            RequestEntity aDImageInfoRequest=new RequestEntity();
            aDImageInfoRequest.serviceId="FsGetHKAdvertisementInfo";
            aDImageInfoRequest.request.id=getmActivity().getIntent().getStringExtra("id");
            Call<DecorationADImageInfoEntity> callServiceTime=NetWorkUtil.requestServices.getDecoraionAdvertisementInfo(aDImageInfoRequest);
          callServiceTime.enqueue(new Callback<DecorationADImageInfoEntity>() {
              @Override
              public void onResponse(Call<DecorationADImageInfoEntity> call, Response<DecorationADImageInfoEntity> response) {
                  if(response.isSuccessful()){
                      if(response.body().success){
                          mActivity.hideLoadingDialog();
                          styleName.set(response.body().getOutDTO().getAdvertisementInfo().getStyleName());
                          styleId.set(response.body().getOutDTO().getAdvertisementInfo().getStyleId());
                          // currentPosition is the secondary slot, starting at 1, that the next
                          // non-main image will fill.
                          int currentPosition=1;
                          for (int j=0;j<response.body().getOutDTO().getAdvertisementInfo().getPicInfo().size();j++) {
                              // For example, flags ["0","1","0","0","0"] put item 0 in slot 1,
                              // item 1 in main slot 0, and items 2 and 3 in slots 2 and 3. Item 4
                              // reaches the default branch and is not shown.
                              if(response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getFlag().equals("1")){
                                  mainImageUrl.set(response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl());
                                  // The main image is stored under key "0" and loaded into
                                  // imageViewStyle0 with icon_stub as the placeholder, and
                                  // dontAnimate skips the transition.
                                  imageMap.put("0",response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl());
                                  Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl())
                                          .placeholder(R.mipmap.icon_stub).dontAnimate().into(bindingView.imageViewStyle0);
                              }else {
                                  switch (currentPosition){
                                      case 1:
                                          imageMap.put("1",response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl());
                                          currentPosition++;
                                          Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl())
                                                  .placeholder(R.mipmap.icon_stub).dontAnimate().into(bindingView.imageViewStyle1);
                                          break;
                                      case 2:
                                          imageMap.put("2",response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl());
                                          currentPosition++;
                                          Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl())
                                                  .placeholder(R.mipmap.icon_stub).dontAnimate().into(bindingView.imageViewStyle2);
                                          break;
                                      case 3:
                                          imageMap.put("3",response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl());
                                          currentPosition++;
                                          Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisementInfo().getPicInfo().get(j).getImageUrl())
                                                  .placeholder(R.mipmap.icon_stub).dontAnimate().into(bindingView.imageViewStyle3);
                                          break;
                                          default:
                                              break;
                                  }
                              }
                          }
                      }else {
                          // The call reached the server but was rejected, so the server's own
                          // error message is shown.
                          mActivity.hideLoadingDialog();
                          getmActivity().showShortToast(response.body().getErrorMsg());
                      }

                  }else {
                      // An unsuccessful HTTP response gets the generic network-error toast.
                      mActivity.hideLoadingDialog();
                      getmActivity().showShortToast(R.string.neterror);
                  }
              }

              @Override
              public void onFailure(Call<DecorationADImageInfoEntity> call, Throwable t) {
                  mActivity.hideLoadingDialog();
                  getmActivity().showShortToast(R.string.neterror);
              }
          });
        }
    }

    /**
     * Fetches the images for the current styleId and fills the same four views and imageMap keys
     * as init(), using the same slot rules. It opens a loading dialog that every callback path
     * closes.
     */
    private void requestStyleImageList() {
        RequestEntity request=new RequestEntity();
        request.serviceId="FsFitmentImgByCategory";
        request.request.styleId=styleId.get();
        getmActivity().showLoadingDialog("");
        Call<DecorationStyleImageListEntity> call=NetWorkUtil.requestServices.getFitmentImgByCategory(request);
        call.enqueue(new Callback<DecorationStyleImageListEntity>() {
            @Override
            public void onResponse(Call<DecorationStyleImageListEntity> call, Response<DecorationStyleImageListEntity> response) {
                // The success=false case is tested first, so the else-if below handles only
                // accepted successful calls, and unsuccessful HTTP responses fall to the last
                // else.
                if(response.isSuccessful() && !response.body().success){
                    getmActivity().showShortToast(response.body().getErrorMsg());
                }else if(response.isSuccessful()){
                    // This counter works like currentPosition in init(): non-main images fill
                    // slots 1, 2 and 3 in order, and any after the third are skipped.
                    int imageCount=1;
                    for (int j=0;j<response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().size();j++) {
                        if(response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getFlag().equals("1")){
                            imageMap.put("0",response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl());
                            mainImageUrl.set(response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl());
                            Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl())
                                    .placeholder(R.mipmap.icon_stub).dontAnimate()
                                    .into(bindingView.imageViewStyle0);
                        }else {
                            switch (imageCount){
                                case 1:
                                    imageMap.put("1",response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl());
                                    imageCount++;
                                    Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl())
                                            .placeholder(R.mipmap.icon_stub).dontAnimate()
                                            .into(bindingView.imageViewStyle1);
                                    break;
                                case 2:
                                    imageMap.put("2",response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl());
                                    imageCount++;
                                    Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl())
                                            .placeholder(R.mipmap.icon_stub).dontAnimate()
                                            .into(bindingView.imageViewStyle2);
                                    break;
                                case 3:
                                    imageMap.put("3",response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl());
                                    imageCount++;
                                    Glide.with(getmActivity()).load(response.body().getOutDTO().getAdvertisemenInfo().getPicInfo().get(j).getImageUrl())
                                            .placeholder(R.mipmap.icon_stub).dontAnimate()
                                            .into(bindingView.imageViewStyle3);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                }else {
                    getmActivity().showShortToast(R.string.neterror);
                }
                // This runs after every branch of onResponse, so the dialog closes whether the
                // result was images, a server error or an HTTP error.
                getmActivity().hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<DecorationStyleImageListEntity> call, Throwable t) {
                getmActivity().showShortToast(R.string.neterror);
                getmActivity().hideLoadingDialog();
            }
        });
    }

    public ArrayList<FitmentCategoryBean> getDataList_Style() {
        return dataList_Style;
    }

    /**
     * Copies into the existing list so that tagAdapter_type1, built over this instance in
     * initTag(), sees the new items. The argument must not be this same list, because clear()
     * would empty it before addAll().
     */
    public void setDataList_Style(ArrayList<FitmentCategoryBean> dataList_Style) {
        this.dataList_Style.clear();
        this.dataList_Style.addAll( dataList_Style);
    }

    /**
     * Posts the selection as a string map under the EventBus tag "setStyleInfo" and then closes
     * the screen. stylePosition stays null until a tag is selected, and in that case "position" is
     * the string "null".
     */
    public void onClickSubmit(View view){
        HashMap<String,String> map=new HashMap<>();
        map.put("styleId",styleId.get());
        map.put("styleName",styleName.get());
        map.put("mainImageUrl",mainImageUrl.get());
        map.put("position",""+stylePosition.get());
        EventBus.getDefault().post(map,"setStyleInfo");
        getmActivity().finish();
    }

    /**
     * Closes the screen without posting anything on the EventBus.
     */
    public void onClickCancle(View view){
        getmActivity().finish();
    }

    /**
     * Opens PhotoViewActivity with a one-item list holding the slot "0" URL. If that slot was
     * never filled, imageMap.get returns null and the list holds a null entry.
     */
    public void onClickPic0(View view){
        Intent intent=new Intent(view.getContext(), PhotoViewActivity.class);
        ArrayList<String> list=new ArrayList<>();
        list.add(imageMap.get("0"));
        intent.putExtra("imageList",list);
        view.getContext().startActivity(intent);
    }

    /**
     * Works like onClickPic0 but uses slot "1"; onClickPic2 and onClickPic3 use slots "2" and "3".
     */
    public void onClickPic1(View view){
        Intent intent=new Intent(view.getContext(), PhotoViewActivity.class);
        ArrayList<String> list=new ArrayList<>();
        list.add(imageMap.get("1"));
        intent.putExtra("imageList",list);
        view.getContext().startActivity(intent);
    }

    public void onClickPic2(View view){
        Intent intent=new Intent(view.getContext(), PhotoViewActivity.class);
        ArrayList<String> list=new ArrayList<>();
        list.add(imageMap.get("2"));
        intent.putExtra("imageList",list);
        view.getContext().startActivity(intent);
    }

    public void onClickPic3(View view){
        Intent intent=new Intent(view.getContext(), PhotoViewActivity.class);
        ArrayList<String> list=new ArrayList<>();
        list.add(imageMap.get("3"));
        intent.putExtra("imageList",list);
        view.getContext().startActivity(intent);
    }

}
