/*
 * Classifies text as an ID number. preprocess normalises the text and keeps only digits and x/X,
 * predict searches it with a configurable pattern, and validate delegates to IdNumberValidator.
 */
package com.rallavex.pii.data.classification.id.handler;

import com.rallavex.pii.data.classification.api.ClassifierService;
import com.rallavex.pii.data.classification.dependency.StrUtils;

import java.util.regex.Pattern;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Data
public class IDNestClassificationImpl implements ClassifierService {

    private Pattern pattern;

    @Override
    public Boolean predict(String content) {
        // find succeeds on a match anywhere in content, not only on the whole string; pattern is
        // null until set through the Lombok setter.
        return pattern.matcher(content).find();
    }

    @Override
    public String preprocess(String content) {
        content = StrUtils.nlpNorm(content);
        // For example, "110-1x" becomes "1101x"; the case of x is kept.
        return content.replaceAll("[^0-9xX]", "");
    }

    @Override
    public Boolean validate(String content) {
        return IdNumberValidator.validate(content);
    }
}
