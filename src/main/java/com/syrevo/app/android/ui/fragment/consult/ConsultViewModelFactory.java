/*
 * ViewModelProvider factory that puts its repository into a new ConsultViewModel. It ignores the
 * requested class and always returns a ConsultViewModel.
 */
package com.syrevo.app.android.ui.fragment.consult;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syrevo.app.android.reposistory.AstrologerRepository;

public final class ConsultViewModelFactory implements ViewModelProvider.Factory {

    private final AstrologerRepository repository;

    public ConsultViewModelFactory(AstrologerRepository repository) {
        this.repository = repository;
    }

    public ViewModel create(Class modelClass) {
        return (ViewModel) (new ConsultViewModel(this.repository));
    }
}
