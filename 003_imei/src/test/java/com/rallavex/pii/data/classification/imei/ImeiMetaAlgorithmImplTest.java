/*
 * Feeds IMEI-like values to the IMEI algorithm and checks three things: which values are hits,
 * that the blank row is dropped, and that results keep their input row.
 */
package com.rallavex.pii.data.classification.imei;

import com.rallavex.bigmeta.facade.spi.AlgorithmResult;
import com.rallavex.bigmeta.facade.spi.helper.DataClassificationConstants;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ImeiMetaAlgorithmImplTest {

    @Test
    void detectsImeiAndSkipsBlankValues() {
        ImeiMetaAlgorithmImpl algorithm = new ImeiMetaAlgorithmImpl();
        algorithm.init();
        List<Map<String, Object>> data = Stream.of("490154203237518", "490154203237519", " ", "49015420323751812")
                .map(value -> Map.<String, Object>of(DataClassificationConstants.COLUMN_VALUE_KEY, value))
                .collect(Collectors.toList());

        List<AlgorithmResult> results = algorithm.execute(data);

        // There are only three results for four rows because the blank value is skipped, so the
        // third result belongs to the 17-digit value.
        assertEquals(List.of(true, false, true), results.stream().map(AlgorithmResult::getResult).collect(Collectors.toList()));
        // A miss still returns its row as param, in input order.
        assertEquals(data.get(1), results.get(1).getParam());
        algorithm.destroy();
    }
}
