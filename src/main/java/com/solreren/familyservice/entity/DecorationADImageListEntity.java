/*
 * Carries a list of decoration advertisement pictures nested in outDTO, read through
 * getOutDTO().getPicPath(); each entry is a DecorationADPicPathBean, and both the wrapper and the
 * list are null until set.
 */
package com.solreren.familyservice.entity;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.DecorationADPicPathBean;

import java.util.List;

/**
 * 获取装修广告图片列表
 */
public class DecorationADImageListEntity extends BaseEntity {

    
    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {

        private List<DecorationADPicPathBean> picPath;

        public List<DecorationADPicPathBean> getPicPath() {
            return picPath;
        }

        public void setPicPath(List<DecorationADPicPathBean> picPath) {
            this.picPath = picPath;
        }

    }
}
