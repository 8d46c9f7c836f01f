/*
 * Runs the doctor's keyword screens, where each keyword is a lifestyle state with a score, and
 * checks the keyWordsSet rows written. One keyword comes from the dictionary list. The other is
 * typed on a further screen, whose result passes back through the dictionary to the add form. The
 * list is then edited and trimmed.
 */
package com.nordevex.medical.template;

import android.view.View;

import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJGNActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSGJCAddActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSGJCListActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSGJCListAddActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYXTSGJCListActivity;

import org.junit.Test;

/** D7: lifestyle keywords with scores, from the system dictionary or typed in. */
public class KeywordTest extends TemplateTestCase {

    @Test
    public void doctorAddsEditsAndDeletesKeywords() {
        String phone = "13913000701";
        ZZYSCJGNActivity plugins = plugins(phone, "高血压");
        String doctor = userId(phone);
        click(plugins, R.id.ll_tv8);
        ZZYSGJCListActivity keywords = opened(plugins, ZZYSGJCListActivity.class);

        // one from the dictionary sys_keywords
        click(keywords, R.id.tv_next);
        ZZYSGJCListAddActivity add = opened(keywords, ZZYSGJCListAddActivity.class);
        click(add, R.id.tv_next);
        // The form checks the state first; the score's own toast comes only once a state is set.
        waitForToast("请设置生活状态");
        click(add, R.id.ll_view1);
        ZZYXTSGJCListActivity dictionary = opened(add, ZZYXTSGJCListActivity.class);
        waitForText(dictionary, "吸烟", "饮酒", "熬夜", "缺乏运动");
        // Row 1 of the dictionary is 饮酒, as the stored rows below confirm.
        row(dictionary.findViewById(R.id.recycler), 1).performClick();
        returnResult(add, dictionary);
        click(add, R.id.tv_next);
        waitForToast("请设置对应分值");
        click(add, R.id.ll_view2);
        pick(add, "5");
        click(add, R.id.tv_next);
        waitUntil(add::isFinishing);

        // one typed in
        backTo(keywords);
        click(keywords, R.id.tv_next);
        add = opened(keywords, ZZYSGJCListAddActivity.class);
        click(add, R.id.ll_view1);
        dictionary = opened(add, ZZYXTSGJCListActivity.class);
        click(dictionary, R.id.tv_next);
        ZZYSGJCAddActivity typed = opened(dictionary, ZZYSGJCAddActivity.class);
        click(typed, R.id.tv_next);
        waitForToast("生活状态名称不能为空");
        // Typed with spaces around it; the store holds 久坐, so the name is trimmed.
        type(typed, R.id.et_text, " 久坐 ");
        click(typed, R.id.tv_next);
        // The typed name goes back one screen at a time: first to the dictionary, then from it to
        // the add form.
        returnResult(dictionary, typed);
        returnResult(add, dictionary);
        click(add, R.id.ll_view2);
        pick(add, "3");
        click(add, R.id.tv_next);
        waitUntil(add::isFinishing);
        assertStored("饮酒,5;久坐,3;", db().find("keyWordsSet", "createBy", doctor), "keywordsName", "setValue");

        // the list; change a score, delete one
        backTo(keywords);
        View list = keywords.findViewById(R.id.recycler);
        waitUntil(() -> rows(list) == 2);
        waitForText(keywords, "饮酒", "分值:5", "久坐", "分值:3");
        // The list shows the later keyword first: row 0 is 久坐, which gets score 8, and row 1, 饮酒,
        // is deleted, leaving 久坐,8.
        tapRow(list, 0);
        ZZYSGJCListAddActivity edit = opened(keywords, ZZYSGJCListAddActivity.class);
        click(edit, R.id.ll_view2);
        pick(edit, "8");
        click(edit, R.id.tv_next);
        waitUntil(edit::isFinishing);
        backTo(keywords);
        waitForText(keywords, "分值:8");
        swipeDelete(list, 1);
        waitForToast("删除成功");
        waitUntil(() -> rows(list) == 1);
        assertStored("久坐,8;", db().find("keyWordsSet", "createBy", doctor), "keywordsName", "setValue");
    }
}
