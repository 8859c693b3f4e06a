package com.android.business.adapter.temperature;

import com.android.business.entity.TemperatureInfo;
import com.dalvotra.base.business.BusinessException;

/**
 * 温度
 */
public interface TemperatureInterface {

    /**
     * 获取指定测温点温度
     */
    TemperatureInfo getPointTemperature(int id, int channel, String deviceCode, float x, float y,
                                        float width, float height) throws BusinessException;

}
