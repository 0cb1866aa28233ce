/*
 * Wraps a deprecated response whose outDTO holds a list of rows of the also deprecated
 * WorkerInfoListBean. The list is null until set, and getWorkerInfoList returns it as stored.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.WorkerInfoListBean;

import java.util.List;

@Deprecated
public class HouseWorkerListByCategoryEntity extends BaseEntity {

    private OutDTOBean outDTO;

    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public void setOutDTO(OutDTOBean outDTO) {
        this.outDTO = outDTO;
    }

    public static class OutDTOBean {
        private List<WorkerInfoListBean> workerInfoList;

        public List<WorkerInfoListBean> getWorkerInfoList() {
            return workerInfoList;
        }

        public void setWorkerInfoList(List<WorkerInfoListBean> workerInfoList) {
            this.workerInfoList = workerInfoList;
        }
    }
}
