/*
 * Offers a choice between picking an image from the gallery and taking a photo. The image is then
 * shrunk, written to a temporary file and passed to ProMosaicActivity for editing. onClick
 * launches the picker or the camera for a result and only hides the dialog, so onActivityResult in
 * this same fragment receives the image. The mosaic screen's result is then turned into a result
 * on the host activity, and the dialog is dismissed. The photo argument is only carried through to
 * the mosaic screen.
 */
package com.solreren.familyservice.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.ui.activity.graffiti.ProMosaicActivity;
import com.solreren.familyservice.ui.gui.crop.CropUtil;
import com.solreren.familyservice.ui.gui.promosaic.BitmapUtil;
import com.solreren.familyservice.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PicOrCameraDialogFragment extends AppCompatDialogFragment implements View.OnClickListener{
    private TextView select_picture,take_photo;
    /**
     * Holds the value of the "photo" argument, read in onCreateView. It is forwarded unchanged as
     * the "photo" extra of each mosaic launch.
     */
    private String photo;

    public static PicOrCameraDialogFragment newInstance(String pic) {
        PicOrCameraDialogFragment picOrCameraDialogFragment = new PicOrCameraDialogFragment();
        Bundle args = new Bundle();
        args.putCharSequence("photo",pic);
        picOrCameraDialogFragment.setArguments(args);
        return picOrCameraDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_select_pic_or_camera, container, false);
        select_picture = (TextView) rootView.findViewById(R.id.select_picture);
        select_picture.setOnClickListener(this);

        take_photo = (TextView) rootView.findViewById(R.id.take_photo);
        take_photo.setOnClickListener(this);

        photo = getArguments().getString("photo");

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.select_picture:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                String title = getResources().getString(R.string.choose_image);
                Intent chooserIntent = Intent.createChooser(intent, title);
                // REQ_UPLOAD_PHOTO_ALBUM routes the picked image to the gallery branch of
                // onActivityResult.
                startActivityForResult(chooserIntent, ReqCode.REQ_UPLOAD_PHOTO_ALBUM);
                break;

            case R.id.take_photo:
                Intent getCameraImage = new Intent("android.media.action.IMAGE_CAPTURE");
                // When the external storage root is a directory, EXTRA_OUTPUT tells the camera to
                // write into workerhome/crop_temp.png there, and the folder and file are created
                // first if they are absent. Otherwise no output location is given, and the result
                // branch reads the bitmap from the returned extras instead.
                if (Environment.getExternalStorageDirectory().isDirectory() ) {
                    String path = Environment.getExternalStorageDirectory() + "/workerhome";
                    String fileName = Environment.getExternalStorageDirectory() + "/workerhome/crop_temp.png";
                    File f = new File(path);
                    if (!f.exists()) {
                        f.mkdir();
                    }
                    File vFile = new File(fileName);
                    if (!vFile.exists()) {
                        try {
                            vFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    getCameraImage.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(vFile));
                    getCameraImage.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name());
                }
                // onActivityResult checks for request code 1 to run the camera branch.
                startActivityForResult(getCameraImage, 1);
                break;

            default:
                break;
        }
        // Hidden, not dismissed: the fragment must stay added to receive the result.
        getDialog().hide();
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished mosaic screen, whether confirmed or cancelled, sets RESULT_OK on the host
        // activity and closes the dialog.
        if (requestCode == ReqCode.REQ_MOSAIC && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            getActivity().setResult(Activity.RESULT_OK);
            dismiss();
        }else if(resultCode == ReqCode.REQ_MOSAIC){
            Intent intent = new Intent();
            String path = data.getStringExtra("path");
            intent.putExtra("path",path);
            getActivity().setResult(200,intent);
            dismiss();
        } else if (resultCode == Activity.RESULT_OK) {
            String fileName ;
            Bitmap photoBitmap;
            // In the gallery branch, the image behind the returned Uri is loaded, passed through
            // imageZoom with 400 and saved to crop_temp.png in the app cache directory. The bitmap
            // is then recycled, because only the file path is handed on.
            if (requestCode == ReqCode.REQ_UPLOAD_PHOTO_ALBUM) {
                Uri uri = data.getData();
                photoBitmap = ImageUtils.getImageByUri(getActivity(), uri);
                fileName = getActivity().getCacheDir() + "/crop_temp.png";//缓存目录
                photoBitmap = ImageUtils.imageZoom(photoBitmap,400);
                saveBitmap2file(fileName, photoBitmap);
                photoBitmap.recycle();
                Intent mosaicIntent = new Intent(getActivity(),ProMosaicActivity.class);
                mosaicIntent.putExtra("fileName",fileName);//图片路径
                mosaicIntent.putExtra("photo",photo);//哪一个View
                startActivityForResult(mosaicIntent,ReqCode.REQ_MOSAIC);
            }
            if (requestCode == 1) {
                // This repeats the storage check from onClick, so the branch reads from wherever
                // the camera wrote. With external storage, the file at the EXTRA_OUTPUT path is
                // read, scaled and overwritten in place. Without it, the bitmap comes from the
                // extras entry named by R.string.data and is saved to the cache directory.
                if (Environment.getExternalStorageDirectory().isDirectory()) {
                    fileName = Environment.getExternalStorageDirectory() + "/workerhome/crop_temp.png";
                    photoBitmap = BitmapUtil.getImage(fileName);
                    photoBitmap = ImageUtils.imageZoom(photoBitmap, 400);
                    saveBitmap2file(fileName,photoBitmap);
                } else {
                    Bundle extras = data.getExtras();
                    photoBitmap = (Bitmap) extras.get(getString(R.string.data));
                    fileName = getActivity().getCacheDir() + "/crop_temp.png";
                    photoBitmap = ImageUtils.imageZoom(photoBitmap,400);
                    saveBitmap2file(fileName, photoBitmap);
                }
                // Both camera paths leave fileName set, so this one mosaic launch serves either
                // case, again with REQ_MOSAIC as its request code.
                Intent mosaicIntent = new Intent(getActivity(),ProMosaicActivity.class);
                mosaicIntent.putExtra("fileName",fileName);//图片路径
                mosaicIntent.putExtra("photo",photo);//哪一个View
                startActivityForResult(mosaicIntent,ReqCode.REQ_MOSAIC);
            }
        }
    }

    /**
     * Writes bmp as JPEG at quality 100 to filename and closes the stream in finally on every
     * path. It returns false only when the file cannot be opened. Once compress has run, it
     * returns true whatever compress reported.
     */
    private boolean saveBitmap2file(String filename, Bitmap bmp) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 100;
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(filename);
            bmp.compress(format, quality, stream);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }finally {
            CropUtil.closeSilently(stream);
        }
    }
}
