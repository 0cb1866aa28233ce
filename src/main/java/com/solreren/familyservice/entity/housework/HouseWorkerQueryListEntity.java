/*
 * Wraps a worker search result whose outDTO holds a list of HouseWorkerQueryListBean entries.
 */
package com.solreren.familyservice.entity.housework;

import com.solreren.familyservice.entity.bean.BaseEntity;
import com.solreren.familyservice.entity.bean.HouseWorkerQueryListBean;

import java.util.List;

public class HouseWorkerQueryListEntity extends BaseEntity{

    /**
     * outDTO : {"workerInfoList":[{"givenname":"zz","position":"上海市","servicePrice":"1000","userHdpic":"","workerId":"79361883-ba63-4ff6-9719-6aecc1574bac","workerYears":"0"}]}
     */

    private OutDTOBean outDTO;

    /**
     * Neither outDTO nor workerInfoList has a setter, so outside code cannot assign them; only
     * reflection or code in these classes can fill them, and otherwise they stay null.
     */
    public OutDTOBean getOutDTO() {
        return outDTO;
    }

    public static class OutDTOBean {
        private List<HouseWorkerQueryListBean> workerInfoList;

        public List<HouseWorkerQueryListBean> getWorkerInfoList() {
            return workerInfoList;
        }
    }
}
