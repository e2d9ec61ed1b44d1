/*
 * Checks that the phone algorithm accepts a mobile number with a country code, a fixed-line number
 * with an area code and extension, and full-width digits, but rejects 12345678901.
 */
package com.rallavex.pii.data.classification.phone;

import com.rallavex.bigmeta.facade.spi.AlgorithmResult;
import com.rallavex.bigmeta.facade.spi.helper.DataClassificationConstants;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PhoneMetaAlgorithmImplTest {

    @Test
    void detectsMobileAndFixedLineNumbers() {
        PhoneMetaAlgorithmImpl algorithm = new PhoneMetaAlgorithmImpl();
        algorithm.init();
        // Each value goes in its own row under COLUMN_VALUE_KEY; the third holds full-width
        // digits, which NFKC maps to ASCII digits.
        List<Map<String, Object>> data = Stream.of("+86 138 1234 5678", "0755-1234567-123", "１３８１２３４５６７８", "12345678901")
                .map(value -> Map.<String, Object>of(DataClassificationConstants.COLUMN_VALUE_KEY, value))
                .collect(Collectors.toList());

        List<AlgorithmResult> results = algorithm.execute(data);

        assertEquals(List.of(true, true, true, false), results.stream().map(AlgorithmResult::getResult).collect(Collectors.toList()));
        algorithm.destroy();
    }
}
