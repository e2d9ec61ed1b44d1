/*
 * Runs sample ID strings through preprocess, predict and validate, and checks that only the valid
 * 18-digit and 15-digit numbers pass.
 */
package com.rallavex.pii.data.classification.id.handler;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class IDNestClassificationImplTest {

    @Test
    void checksResidentIdNumbers() {
        IDNestClassificationImpl classifier = new IDNestClassificationImpl();
        // CASE_INSENSITIVE lets a trailing lowercase x match \d{17}[\dX].
        classifier.setPattern(Pattern.compile("^(?:\\d{15}|\\d{17}[\\dX])$", Pattern.CASE_INSENSITIVE));

        // 小写x的有效18位、校验码错误、有效15位、出生日期不存在的18位（校验码正确）与15位
        List<Boolean> results = Stream.of("110105 19491231 002x", "110105194912310021", "110105491231002", "110105194913310021", "110105491331002")
                .map(classifier::preprocess)
                .map(content -> classifier.predict(content) && classifier.validate(content))
                .collect(Collectors.toList());

        // The first value contains spaces yet is expected to pass, so after preprocess it must
        // match the anchored pattern.
        assertEquals(List.of(true, false, true, false, false), results);
    }
}
