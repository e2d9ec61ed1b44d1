package com.rallavex.bigmeta.facade.spi;

import java.util.Map;

import lombok.Data;

/**
 * <p>
 * 大元数据扩展：算法组件的处理结果，由平台存储
 * </p>
 */
@Data
public class AlgorithmResult {
    /**
     * 输入的数据行
     */
    private Map<String, Object> param;

    /**
     * 是否命中
     */
    private Boolean result;
}
