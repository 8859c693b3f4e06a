/*
 * Declares the favourites operations, each failing with BusinessException. They cover listing
 * folders and their channels, creating and renaming folders, adding and removing channels, and
 * sharing with other users.
 */
package com.android.business.adapter.favoriteexp;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 收藏夹接口
 */
public interface FavQueryAdapterInterface {
    List<FavOrgInfo> getChildOrgList() throws BusinessException;

    FavOrgInfo createFavOrg(String parentId, String name, int nodeNum) throws BusinessException;

    boolean renameFavOrg(FavOrgInfo favOrgInfo, String name) throws BusinessException;

    List<FavChannelInfo> getFavOrgChildChannelsDepth(String orgId) throws BusinessException;

    /**
     * Channels are given here as ChannelInfo, while the delete and share calls work on
     * FavChannelInfo or on ids.
     */
    boolean addChannelListToFav(String orgId, List<ChannelInfo> channelInfos) throws BusinessException;

    boolean delSingleChannel(String orgId, String chnId) throws BusinessException;

    boolean delFavOrgsChls(List<FavOrgInfo> favOrgList, List<FavChannelInfo> favChnList) throws BusinessException;

    boolean shareFavs(List<String> targetIds, List<String> orgList, List<FavChannelInfo> channelList) throws BusinessException;

    List<FavShareUserInfo> getFavShareUsers() throws BusinessException;
}
