/*
 * Classifies column values as IMEI numbers, using one shared classifier whose pattern is set in
 * init, so init must run before execute. For each input map, execute reads the column value,
 * reduces it to digits, checks its length and pattern, then runs the checksum validation. Each
 * non-blank value yields one true or false result that carries its original map.
 */
package com.rallavex.pii.data.classification.imei;

import com.rallavex.bigmeta.facade.spi.AlgorithmResult;
import com.rallavex.bigmeta.facade.spi.MetaAlgorithm;
import com.rallavex.bigmeta.facade.spi.helper.DataClassificationConstants;
import com.rallavex.pii.data.classification.imei.handler.ImeiNestClassificationImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ImeiMetaAlgorithmImpl implements MetaAlgorithm {

    private static final String REGULAR_FILE_NAME = "regular_expressions.txt";

    private ImeiNestClassificationImpl imeiNestClassification;

    public ImeiMetaAlgorithmImpl() {
        imeiNestClassification = new ImeiNestClassificationImpl();
    }

    @Override
    public void init() {
        String pattern = "^\\d{15,17}$";
        imeiNestClassification.setPattern(Pattern.compile(pattern, Pattern.CASE_INSENSITIVE));
    }

    @Override
    public List<AlgorithmResult> execute(List<Map<String, Object>> params) {
        List<AlgorithmResult> algorithmResultList = new ArrayList<>();
        for (Map<String, Object> element : params) {
            // A missing value defaults to the empty string, which the blank check below then
            // skips.
            String content = (String) element.getOrDefault(DataClassificationConstants.COLUMN_VALUE_KEY, "");
            // Blank values get no result at all, so the returned list can be shorter than params.
            if (StringUtils.isBlank(content)) {
                continue;
            }

            String preProcessContent = imeiNestClassification.preprocess(content);
            Boolean validated = false;
            // The result stays false unless the digits-only text has 15 to 17 digits, matches the
            // pattern and passes the checksum. For example, "49-0154-2032-37518" becomes
            // 490154203237518, which validates to true.
            if (StringUtils.isNotBlank(preProcessContent)
                    && preProcessContent.length() >= 15 && preProcessContent.length() <= 17) {

                // 匹配字符串
                Boolean matched = imeiNestClassification.predict(preProcessContent);
                if (matched) {
                    validated = imeiNestClassification.validate(preProcessContent);
                }
            }
            AlgorithmResult algorithmResult = new AlgorithmResult();
            algorithmResult.setParam(element);
            algorithmResult.setResult(validated);
            algorithmResultList.add(algorithmResult);
        }
        return algorithmResultList;
    }

    @Override
    public void destroy() {
    }

}
