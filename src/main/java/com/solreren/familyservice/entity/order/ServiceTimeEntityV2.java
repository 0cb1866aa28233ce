/*
 * Holds the reply listing bookable service days and time slots as two separate lists, dates and
 * times. Its getters return the stored lists themselves.
 */
package com.solreren.familyservice.entity.order;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.TimesBean;

import java.io.Serializable;
import java.util.List;

/**
 * 可预约的服务日期和时间 (FsGetServiceTime). Same data as the deprecated ServiceTimeEntity, read through getters.
 */
public class ServiceTimeEntityV2 extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean implements Serializable {
        private List<DatesBean> dates;
        /**
         * Nothing here links a time to a date; the two lists are independent.
         */
        private List<TimesBean> times;

        public List<DatesBean> getDates() {
            return dates;
        }

        public List<TimesBean> getTimes() {
            return times;
        }
    }
}
