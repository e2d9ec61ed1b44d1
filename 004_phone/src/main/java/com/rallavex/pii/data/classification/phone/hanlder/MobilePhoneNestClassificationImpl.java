/*
 * Classifies mobile numbers: preprocess normalises characters and keeps only digits, and predict
 * tests those digits against the pattern the caller sets.
 */
package com.rallavex.pii.data.classification.phone.hanlder;

import com.rallavex.pii.data.classification.api.ClassifierService;
import com.rallavex.pii.data.classification.dependency.StrUtils;

import java.util.regex.Pattern;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class MobilePhoneNestClassificationImpl implements ClassifierService {

    private static final Logger log = LoggerFactory.getLogger(MobilePhoneNestClassificationImpl.class);
    private Pattern pattern;

    @Override
    public Boolean predict(String content) {
        // The pattern is null until set, so calling this first throws. With an anchored pattern,
        // find acts as a whole-string match.
        return this.pattern.matcher(content).find();
    }

    @Override
    public String preprocess(String content) {
        //对号码字符串进行字符规范化（NLP字符表达语义一致的字符映射在一起进行正则匹配）
        content = StrUtils.nlpNorm(content);
        //去除非数字字符
        return content.replaceAll("[^\\d]","");
    }

    /**
     * Accepts any input.
     */
    @Override
    public Boolean validate(String content) {
        return true;
    }
}
