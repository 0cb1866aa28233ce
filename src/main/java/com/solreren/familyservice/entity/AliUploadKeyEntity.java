/*
 * Response model carrying the storage parameters for an image upload, wrapped in outDTO. The
 * fields have no setters, so only reflection-based parsing fills them, and a getter returns null
 * when the reply lacks that field.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 上传图片用的OSS参数 (FsGetUploadKey). The file is addressed as http://bucket.bucketUrl/objectKey.
 */
public class AliUploadKeyEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    /**
     * Serializable, so it can travel in an Intent or a Bundle.
     */
    public static class OutDTOBean implements Serializable {
        private String bucket;
        private String bucketUrl;
        private String accessKey;
        private String accessKeySecret;

        public String getBucket() {
            return bucket;
        }

        public String getBucketUrl() {
            return bucketUrl;
        }

        public String getAccessKey() {
            return accessKey;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }
    }
}
