package com.gartemex.app1;

/**
 * Lets a client take over a choice made through ActivityChooserModel.chooseActivity.
 */
interface ChooseInterceptor {

    /**
     * @return true if the choice is handled here; then no record is added and no intent returned.
     */
    boolean onChooseActivity();
}
