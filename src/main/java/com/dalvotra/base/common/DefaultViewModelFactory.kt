/*
 * Builds each ViewModel through its public no-argument constructor by reflection, so a ViewModel
 * that needs arguments throws.
 */
package com.dalvotra.base.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.newInstance()
    }
}
