/*
 * Converts language data between the LanguageModel domain object and the LanguageStruct and
 * optLanguage transport types, in both directions, through one lazily created shared instance.
 * toIDL builds a struct from a model and hands the identifier and string fields to
 * ObjectIdentifierMapper and SimpleMapper, while toModel copies struct fields into a new model.
 * The opt variants wrap or unwrap the union type: a present model fills its language branch and an
 * absent one selects __default, and reading back yields null or an empty Optional when the
 * discriminator is false.
 */
package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.language.LanguageModel;
import com.branerix.igf.core.util.Assert;
import com.dravodor.serverbase.language.LanguageStruct;
import com.dravodor.serverbase.language.optLanguage;
import com.dravodor.serverbase.query.ObjectStruct;

import java.util.List;
import java.util.Optional;

public class LanguageMapper {
    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and JVM class initialization runs that creation once, even under concurrent first
     * calls.
     */
    private static class SingletonHelper {
        private static final LanguageMapper INSTANCE = new LanguageMapper();
    }

    private LanguageMapper() {
    }

    public static LanguageMapper getInstance() {
        return SingletonHelper.INSTANCE;
    }

    public LanguageStruct toIDL(LanguageModel in) {
        // Callers with a model that may be absent go through toOptIDL or toIDLOrEmpty, which reach
        // this method only with a present model.
        Assert.notNull(in);
        return new LanguageStruct(
            ObjectIdentifierMapper.getInstance().toIDL(in.getIdent()),
                    SimpleMapper.getInstance().toIDLString(in.getName()),
                    SimpleMapper.getInstance().toIDLString(in.getCode()),
                    SimpleMapper.getInstance().toIDLString(in.getImportCode()),
                    in.isUsedForLocalizedString(),
                    in.isDefault(),
                    in.hasLocale(),
                    SimpleMapper.getInstance().toIDLString(in.getIsoCode())
        );
    }

    public LanguageStruct toIDLOrEmpty(Optional<LanguageModel> in) {
        if (in.isPresent()) {
            return this.toIDL(in.get());
        }

        // Placeholder for an absent model: empty strings, -1 in the identifier's second field and
        // every flag false, so the caller still gets a non-null struct.
        return new LanguageStruct(
                new ObjectStruct("", -1, "", ""),
                "",
                "",
                "",
                false,
                false,
                false,
                ""
        );
    }

    public LanguageStruct[] toIDL(List<LanguageModel> in) {
        // A null list gives an empty array rather than null.
        if (in == null) {
            return new LanguageStruct[0];
        }

        return in.stream().map(this::toIDL).toArray(LanguageStruct[]::new);
    }

    public LanguageModel toModel(LanguageStruct in) {
        Assert.notNull(in);
        LanguageModel model = new LanguageModel();
        // Struct field names differ from the model's here, for example isoLocale fills the model's
        // isoCode and importcode fills importCode.
        model.setIdent(ObjectIdentifierMapper.getInstance().toModel(in.oidTimestamp));
        model.setName(in.name);
        model.setCode(in.code);
        model.setImportCode(in.importcode);
        model.setUsedForLocalizedString(in.isusedforlocalizedstring);
        model.setDefault(in.isdefault);
        model.setHasLocale(in.haslocale);
        model.setIsoCode(in.isoLocale);
        return model;
    }

    public optLanguage toOptIDL(LanguageModel in) {
        optLanguage result = new optLanguage();

        if (in != null) {
            result.language(this.toIDL(in));
        } else {
            // With the default branch selected, toOptModel sees a false discriminator and returns
            // null.
            result.__default();
        }

        return result;
    }

    public LanguageModel toOptModel(optLanguage in) {
        return in.discriminator() ? this.toModel(in.language()) : null;
    }

    public optLanguage toOptIDL(Optional<LanguageModel> in) {
        optLanguage opt = new optLanguage();
        in.ifPresent(model -> opt.language(this.toIDL(model)));
        // Checked again after ifPresent so that exactly one branch of the union is always set.
        if (!in.isPresent()) {
            opt.__default();
        }
        return opt;
    }

    public Optional<LanguageModel> toOptionalModel(optLanguage in) {
        Assert.notNull(in);
        // Unwraps the same way as toOptModel, but absence comes back as an empty Optional instead
        // of null.
        return Optional.ofNullable(in.discriminator() ? this.toModel(in.language()) : null);
    }
}
