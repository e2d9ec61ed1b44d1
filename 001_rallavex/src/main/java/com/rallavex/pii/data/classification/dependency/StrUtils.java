/*
 * Maps compatibility variants such as full-width digits and letters to their standard forms using
 * Unicode NFKC normalization.
 */
package com.rallavex.pii.data.classification.dependency;

import java.text.Normalizer;

public class StrUtils {

    /**
     * 文本归一化：语义一致的字符映射为同一形式（全角数字、字母、'+'、'-' 转为半角）
     */
    public static String nlpNorm(String content) {
        return Normalizer.normalize(content, Normalizer.Form.NFKC);
    }
}
