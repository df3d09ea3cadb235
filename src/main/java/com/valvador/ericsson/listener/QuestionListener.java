/*
 * Callbacks for replying to a question entry from UserQuestionResult, or opening its detail.
 */
package com.valvador.ericsson.listener;

import com.valvador.ericsson.entity.UserQuestionResult;

public interface QuestionListener {
    void reply(UserQuestionResult.EntitiesBean bean);

    void findDetail(UserQuestionResult.EntitiesBean bean);
}
