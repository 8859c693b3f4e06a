/*
 * Fills in the camera type, stream type, category and channel type of a ChannelInfo from the text
 * codes of a device-tree response. initChannelType first turns the camera type string into an enum
 * with convertCameraType. It stores that in a new camera-input record, then branches on the unit
 * type string: "1" video, "2" picture, "3" mixed. Any other value leaves category and type unset.
 */
package com.android.business.adapter.groupexp;

import android.text.TextUtils;

import com.android.business.entity.ChannelCameraInputInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ChannelVideoInputInfo;

public class CameraUtils {

    /**
     * Each type has a numeric and a named code, e.g. "2" or "Speeddome" gives CameraPtz and "3"
     * gives HalfSD. Null, empty or unknown text gives Normal.
     */
    private static ChannelInfo.CameraType convertCameraType(String str) {
        ChannelInfo.CameraType cameraType = ChannelInfo.CameraType.Normal;
        if (TextUtils.isEmpty(str)) {
            return cameraType;
        }
        if (str.equals("2") || str.equals("Speeddome")) {
            return ChannelInfo.CameraType.CameraPtz;
        }
        if (str.equals("3") || str.equals("Halfdome")) {
            return ChannelInfo.CameraType.HalfSD;
        }
        if (str.equals("4") || str.equals("Evidence")) {
            return ChannelInfo.CameraType.Evidence;
        }
        str.equals("Riflebolt");
        return cameraType;
    }

    public static void initChannelType(ChannelInfo channelInfo, String cameraTypeStr,
            String streamTypeStr, String channelUnitTypeStr) {
        ChannelInfo.CameraType convertCameraType = convertCameraType(cameraTypeStr);
        // streamTypeStr must be a decimal integer, or NumberFormatException is thrown before
        // channelInfo has been changed at all.
        channelInfo.setStreamType(Integer.parseInt(streamTypeStr));
        ChannelCameraInputInfo cameraInputInfo = new ChannelCameraInputInfo();
        cameraInputInfo.setCameraType(convertCameraType);
        channelInfo.setCameraInputInfo(cameraInputInfo);
        // The null-safe equals means a null channelUnitTypeStr sets only the stream type and
        // camera input.
        if ("1".equals(channelUnitTypeStr)) {
            channelInfo.setCategory(ChannelInfo.ChannelCategory.videoInputChannel);
            ChannelVideoInputInfo  videoInputInfo = new ChannelVideoInputInfo();
            videoInputInfo.setCameraType(convertCameraType);
            channelInfo.setVideoInputInfo(videoInputInfo);

            // Only a PTZ camera becomes PtzCamera; HalfSD, Evidence and Normal all map to plain
            // Camera.
            if (convertCameraType == ChannelInfo.CameraType.CameraPtz) {
                channelInfo.setType(ChannelInfo.ChannelType.PtzCamera);
            } else {
                channelInfo.setType(ChannelInfo.ChannelType.Camera);
            }
        } else if ("2".equals(channelUnitTypeStr)) {
            channelInfo.setCategory(ChannelInfo.ChannelCategory.picInputChannel);
            channelInfo.setType(ChannelInfo.ChannelType.Pic);
        } else if ("3".equals(channelUnitTypeStr)) {
            channelInfo.setCategory(ChannelInfo.ChannelCategory.mixInputChannel);
            channelInfo.setType(ChannelInfo.ChannelType.MixVideoPic);
        }
    }
}
