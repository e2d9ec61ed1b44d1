/*
 * Runs the bank card algorithm through init, execute and destroy on single-column rows, and checks
 * which values count as hits.
 */
package com.rallavex.pii.data.classification.bank;

import com.rallavex.bigmeta.facade.spi.AlgorithmResult;
import com.rallavex.bigmeta.facade.spi.helper.DataClassificationConstants;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BankMetaAlgorithmImplTest {

    @Test
    void detectsBankCardsByPrefixLengthAndCheckDigit() {
        BankMetaAlgorithmImpl algorithm = new BankMetaAlgorithmImpl();
        // init runs before execute, which is the same order AlgorithmRunner uses.
        algorithm.init();
        // 9411111111111117 的校验位正确，但没有卡组织以 94 开头
        List<Map<String, Object>> data = Stream.of("4111 1111 1111 1111", "6222021234567890127", "9411111111111117", "")
                .map(value -> Map.<String, Object>of(DataClassificationConstants.COLUMN_VALUE_KEY, value))
                .collect(Collectors.toList());

        List<AlgorithmResult> results = algorithm.execute(data);

        // Four rows yield three expected results, so the empty value produces no AlgorithmResult;
        // the spaced 16-digit number is the only hit.
        assertEquals(List.of(true, false, false), results.stream().map(AlgorithmResult::getResult).collect(Collectors.toList()));
        algorithm.destroy();
    }
}
