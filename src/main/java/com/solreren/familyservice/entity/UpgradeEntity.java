/*
 * Holds the version-check reply: the latest version string, a forced-update flag, a download
 * address and a description, all read only through getters.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;

import java.io.Serializable;

/**
 * 版本检查 (FsGetAppVersion). needupdate marks a forced update.
 */
public class UpgradeEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private String version;
        /**
         * A primitive boolean, so a reply that omits the flag reads as false, meaning no forced
         * update.
         */
        private boolean needupdate;
        private String downloadUrl;
        private String descrip;

        public String getVersion() {
            return version;
        }

        public boolean isNeedupdate() {
            return needupdate;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDescrip() {
            return descrip;
        }
    }
}
