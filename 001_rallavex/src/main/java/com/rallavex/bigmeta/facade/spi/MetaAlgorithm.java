package com.rallavex.bigmeta.facade.spi;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 大元数据扩展：算法组件接口
 * </p>
 */
public interface MetaAlgorithm {
    /**
     * <p>
     * 初始化算法
     * </p>
     */
    void init();

    /**
     * <p>
     * 处理方法
     * </p>
     *
     * @param data
     *            数据
     * @return 待存储的结果数据
     */
    List<AlgorithmResult> execute(List<Map<String, Object>> data);

    /**
     * <p>
     * 销毁算法
     * </p>
     */
    void destroy();

}
