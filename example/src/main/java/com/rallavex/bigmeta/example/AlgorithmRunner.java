/*
 * Loads a MetaAlgorithm by class name and wraps each remaining argument as a one-column row. It
 * runs execute once and prints the value and result for each returned item.
 */
package com.rallavex.bigmeta.example;

import com.rallavex.bigmeta.facade.spi.AlgorithmResult;
import com.rallavex.bigmeta.facade.spi.MetaAlgorithm;
import com.rallavex.bigmeta.facade.spi.helper.DataClassificationConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 示例：代替大元数据平台（不在本项目中）运行一个算法组件。
 * 参数：算法组件的全限定类名，其后为样本值；每个结果输出一行：样本值、制表符、结果。
 */
public class AlgorithmRunner {

    /**
     * Without arguments, args[0] throws; the named class needs a no-argument constructor and must
     * implement MetaAlgorithm, or the cast fails.
     */
    public static void main(String[] args) throws Exception {
        // 平台按类名创建算法组件
        MetaAlgorithm algorithm = (MetaAlgorithm) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        algorithm.init();
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put(DataClassificationConstants.COLUMN_VALUE_KEY, args[i]);
            data.add(row);
        }
        for (AlgorithmResult algorithmResult : algorithm.execute(data)) {
            // The value is read back from each result's param, so rows that produce no result
            // print nothing.
            System.out.println(algorithmResult.getParam().get(DataClassificationConstants.COLUMN_VALUE_KEY) + "\t" + algorithmResult.getResult());
        }
        algorithm.destroy();
    }
}
