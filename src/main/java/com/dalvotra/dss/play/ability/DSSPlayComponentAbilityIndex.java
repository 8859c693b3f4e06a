package com.dalvotra.dss.play.ability;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.LoginInfo;
import com.android.business.entity.RecentChannel;
import com.velvara.ability.annotation.AUMethod;
import com.velvara.ability.annotation.AbilityRetrieve;
import com.dalvotra.base.BasePopwindow;

import java.util.ArrayList;

@AbilityRetrieve("com.dalvotra.framecomponent.ability.FrameComponentAbility")
public class DSSPlayComponentAbilityIndex {

    @AUMethod(key = "com.android.business.user.ability.UserModuleAbility")
    public static void addRecentChannels(ArrayList<RecentChannel> recentChannels) throws Exception{

    }



    @AUMethod(key = "com.dalvotra.favoritecomponent.ability.FavouriteComponentAbility")
    public static DialogFragment getFavoriteVerDialog(
            Context context,
            ChannelInfo channelInfo) throws Exception{
        return null;
    }

    @AUMethod(key = "com.dalvotra.favoritecomponent.ability.FavouriteComponentAbility")
    public static BasePopwindow getFavoriteHorPopWindow(
            Context context,
            ChannelInfo channelInfo) throws Exception{
        return null;
    }

    @AUMethod(key = "com.android.business.user.ability.UserModuleAbility")
    public static LoginInfo getUserLoginInfo() throws Exception{
        return null;
    }

    @AUMethod(key = "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility")
    public static void startLocalFileActivity(Context context) throws Exception{

    }

    @AUMethod(key = "com.dalvotra.dss.play.ability.DSSPlayComponentAbility")
    public static void startLocalPlayBackActivity(
            Context context,
            String videoUrl) {

    }

    @AUMethod(key = "com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbility")
    public static void startPhotoBrowserActivity(
            Context context,
            String photoUrl) throws Exception{

    }
}
