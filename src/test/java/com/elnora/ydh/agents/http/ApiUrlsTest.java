/*
 * Checks that the ApiUrls builders place each argument in its query parameter in order, and that
 * the file-server builders take the access token from stored preferences rather than from an
 * argument.
 */
package com.elnora.ydh.agents.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.account.AccountPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    @Test
    public void buildersPutEachValueInItsPlace() {
        assertEquals("https://api.vendor.example/user/user_logout.json?access_token=tk&identifyId=id9",
                ApiUrls.buildLogoutUrl("tk", "id9"));
        // The register URL is expected to repeat its first argument as both dbid and groupDbid and
        // to carry the fixed id, groupType and registerForm fragment.
        assertEquals("https://corp.vendor.example/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39"
                        + "&dbid=d1&groupDbid=d1&groupAccount=ga&subDbid=s1&groupType=2&themeColor=red#!p=registerForm",
                ApiUrls.buildRegisterDeviceFullUrl("d1", "ga", "s1", "red"));
        assertEquals("https://sso.vendor.example/app/accountList?jwt=j&groupDbid=g&groupType=t&groupAccount=a&limitClient=1&dbid=d",
                ApiUrls.buildAccountListUrl("j", "g", "t", "a", "d"));
    }

    @Test
    public void fileServerUrlsCarryTheStoredToken() {
        // commit writes synchronously, so the token is stored before the builders read it;
        // AppApplication.getInstance must already be set, which the Robolectric host does.
        AppApplication.getInstance()
                .getSharedPreferences(AccountPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(AccountPreferences.KEY_ACCESS_TOKEN, "stored-token").commit();
        assertEquals("https://file.vendor.example/app/template/list?access_token=stored-token&category=1&client=2",
                ApiUrls.buildTemplateListUrl("1", "2"));
        assertEquals("https://file.vendor.example/app/corp/order/appPrint?access_token=stored-token&templateId=42&orderNum=DH-1"
                        + "&category=1&client=1&isPrintView=true&order=asc&orderBy=1",
                ApiUrls.buildOrderPrintUrl(42L, "DH-1"));
    }
}
