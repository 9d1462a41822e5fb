package cz.dravodor.accounting.domain.taxcode;

public interface ITaxCodeCZ {
}
