/*
 * Uploads one local file to an OSS bucket. The constructor stores the bucket, object key and path,
 * and builds the client from plain access-key credentials and an endpoint derived from bucketUrl.
 * asyncPutObjectWithServerCallback then starts the transfer in the background. The caller gets no
 * result back, because both outcomes end in a log line.
 */
package com.solreren.familyservice.core.ali;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 上传一个本地文件到阿里云OSS,密钥和bucket来自FsGetUploadKey。
 * 上传后的地址是 http://bucket.bucketUrl/objectKey,调用者自己拼出这个地址。
 */
public class AliUpload {
    private static final String TAG = "AliUpload";

    private OSS oss;
    private String bucket;
    private String objectKey;
    private String uploadFilePath;

    /**
     * accessKey, accessKeySecret and bucketUrl are used only here: they go into the client and are
     * not kept as fields.
     */
    public AliUpload(Context context, String bucket, String objectKey, String uploadFilePath,
                     String accessKeySecret, String accessKey, String bucketUrl) {
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;

        ClientConfiguration conf = new ClientConfiguration();
        // Turning off HTTP-DNS makes the SDK resolve the endpoint host through ordinary DNS.
        conf.setHttpDnsEnable(false);
        // The SDK puts the bucket in front of an OSS host itself; any other host is taken as the
        // bucket's own domain, so it gets the bucket here. Either way the file goes to
        // http://bucket.bucketUrl/objectKey.
        String endpoint = OSSUtils.isOssOriginHost(bucketUrl) ? "http://" + bucketUrl : "http://" + bucket + "." + bucketUrl;
        // The client holds the application context rather than the passed one, so an activity
        // given as context is not kept alive by it.
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(accessKey, accessKeySecret), conf);
    }

    /**
     * 异步上传,结果只记日志
     */
    public void asyncPutObjectWithServerCallback() {
        // A new request is built from the stored fields on every call, so calling this twice
        // uploads the same file to the same key twice.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "上传成功: " + request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Only one of the two exceptions is normally set; the ternary logs the client-side
                // one when present and otherwise the service-side one.
                Log.e(TAG, "上传失败: " + request.getObjectKey(), clientException != null ? clientException : serviceException);
            }
        });
    }
}
