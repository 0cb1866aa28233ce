/*
 * Checks that ConfigDao reports the user id 9999999999 on a fresh install. Once setLoginUser
 * stores a UserConfigBean parsed with the app's Gson, the id, token and nickname come from that
 * bean instead.
 */
package com.solreren.familyservice.dao;

import com.solreren.familyservice.AppTest;
import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.entity.bean.UserConfigBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConfigDaoTest extends AppTest {

    @Test
    public void freshInstallIsTheGuestUntilAUserIsStored() {
        assertEquals("9999999999", ConfigDao.getInstance().getUserId());

        // userID and token sit at the top level, while nickname is nested under userInfo. The
        // assertions below show that getNickname returns the nested value.
        UserConfigBean user = MainApplication.gson.fromJson(
                "{userID:'1000000007',token:'t1',referCode:'AB12',userType:'1',userInfo:{nickname:'小王',isVip:'0'}}",
                UserConfigBean.class);
        ConfigDao.getInstance().setLoginUser(user);

        assertEquals("1000000007", ConfigDao.getInstance().getUserId());
        assertEquals("t1", ConfigDao.getInstance().getToken());
        assertEquals("小王", ConfigDao.getInstance().getNickname());
    }
}
