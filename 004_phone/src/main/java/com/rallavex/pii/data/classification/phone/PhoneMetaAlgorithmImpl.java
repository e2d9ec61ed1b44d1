/*
 * Decides for each input row whether its column value is a phone number. A row matches if its
 * value is a mobile number, checked on its digits only, or else a hyphenated landline number,
 * checked on the raw text. init compiles both patterns into the two classifiers and must run
 * before execute, whose predict calls would otherwise meet a null pattern. Each non-blank row
 * yields one result holding the row and the boolean.
 */
package com.rallavex.pii.data.classification.phone;

import com.rallavex.bigmeta.facade.spi.AlgorithmResult;
import com.rallavex.bigmeta.facade.spi.MetaAlgorithm;
import com.rallavex.bigmeta.facade.spi.helper.DataClassificationConstants;
import com.rallavex.pii.data.classification.phone.hanlder.MobilePhoneNestClassificationImpl;
import com.rallavex.pii.data.classification.phone.hanlder.StaticPhoneNestClassificationImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class PhoneMetaAlgorithmImpl implements MetaAlgorithm {

    private StaticPhoneNestClassificationImpl staticPhoneNestClassification;

    private MobilePhoneNestClassificationImpl mobilePhoneNestClassification;


    public PhoneMetaAlgorithmImpl(){
        this.staticPhoneNestClassification = new StaticPhoneNestClassificationImpl();
        this.mobilePhoneNestClassification = new MobilePhoneNestClassificationImpl();
    }
    /**
     * 初始化
     */
    @Override
    public void init() {
        //手机号码：
        String mobileRegex = "^(?:\\+?86)?1(?:3\\d{3}|5[^4\\D]\\d{2}|8\\d{3}|7(?:[0-35-9]\\d{2}|4(?:0\\d|1[0-2]|9\\d))|9[0-35-9]\\d{2}|6[2567]\\d{2}|4(?:(?:10|4[01])\\d{3}|[68]\\d{4}|[579]\\d{2}))\\d{6}$";
        // Anchored at both ends, so the whole digit string must be an optional 86 or +86 prefix
        // plus an 11-digit number starting with 1. Case folding has no effect on digits.
        mobilePhoneNestClassification.setPattern(Pattern.compile(mobileRegex, Pattern.CASE_INSENSITIVE));
        //固定电话：区号-号码(-分机号)，整串匹配
        String staticPhoneRegex = "^((0\\d{2,3}-\\d{7,8}(-\\d{1,6})?)|(0\\d{2,3}-\\d{7,8}-\\d{1,6})|(0\\d{2,3}-\\d{7,8}))$";
        // An area code of 0 plus two or three digits, a hyphen, seven or eight digits, then an
        // optional hyphen and a one to six digit extension. The first alternative already covers
        // the other two.
        staticPhoneNestClassification.setPattern(Pattern.compile(staticPhoneRegex, Pattern.CASE_INSENSITIVE));
    }

    /**
     * 逻辑接口
     */
    @Override
    public List<AlgorithmResult> execute(List<Map<String, Object>> params) {
        List<AlgorithmResult> algorithmResultList = new ArrayList<>();
        for (Map<String, Object> element : params) {

            // A missing value key falls back to the empty string, so the blank check skips such
            // rows. Skipped rows get no result, so the output can be shorter than params.
            String content = (String) element.getOrDefault(DataClassificationConstants.COLUMN_VALUE_KEY, "");
            if(StringUtils.isBlank(content) ){
                continue;
            }

            Boolean isMobile = false;
            Boolean isStatic = false;
            String preProcessContent = this.mobilePhoneNestClassification.preprocess(content);
            if (StringUtils.isNotBlank(preProcessContent)) {
                // Only digits survive preprocessing, so this range allows 11 to 14 digits, such as
                // a bare mobile number or one with an 86 prefix. For example, "138-1234-5678"
                // becomes "13812345678" and matches.
                if (preProcessContent.length() >= 11 && preProcessContent.length() <=14) {
                    isMobile = this.mobilePhoneNestClassification.predict(preProcessContent);
                }
            }
            if (!isMobile) {
                // The landline check uses the original text, because the hyphens it needs were
                // stripped from preProcessContent. For example, "010-12345678" fails the mobile
                // pattern because its digits start with 0, and it matches here.
                preProcessContent = this.staticPhoneNestClassification.preprocess(content);
                if (StringUtils.isNotBlank(preProcessContent)) {
                    isStatic = this.staticPhoneNestClassification.predict(preProcessContent);
                }
            }
            AlgorithmResult algorithmResult = new AlgorithmResult();
            algorithmResult.setParam(element);
            // True when either check matched; isStatic stays false whenever the mobile check
            // already succeeded.
            algorithmResult.setResult(isMobile || isStatic);
            algorithmResultList.add(algorithmResult);
        }

        return algorithmResultList;

    }


    /**
     * 销毁
     */
    @Override
    public void destroy() {

    }
}
